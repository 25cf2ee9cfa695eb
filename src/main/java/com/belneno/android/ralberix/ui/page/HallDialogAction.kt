/*
 * Holds a hall view model, a context and a kind so they can be passed around as a no-argument
 * action.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import com.belneno.android.ralberix.viewmodel.HallListViewModel

/**
 * The confirm action of the prompt (dialog.NoticeDialog) that app.ui.compose.DispatchAction kind 27
 * raises before the home hall action while AppState.shouldPrompt(): HallDialogAction(viewModel,
 * context, 2). Nothing constructs DispatchAction kind 27 and no body of this action survives in the
 * first commit, so it does nothing (as the unconstructed composables ShopPages.ShopList and
 * BottomPanels.Panel compose nothing); what kind 2 did is NOT established.
 */
class HallDialogAction(
    @JvmField val viewModel: HallListViewModel,
    @JvmField val context: Context,
    @JvmField val kind: Int,
) : () -> Unit {
    /**
     * The body is empty, so running this action has no effect for any kind.
     */
    override fun invoke() {}
}
