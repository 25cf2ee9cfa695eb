/*
 * Keeps a fixed signature (view model, back action, composer, change flags) for callers that
 * restart the profit page; the body is the Unit value, so a call returns at once without reading
 * any argument.
 */
package com.belneno.android.ralberix.ui.profit

import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.viewmodel.ProfitViewModel

/**
 * The profit list page that app.ui.compose.UiActionLambda's last branch restarts (a ProfitViewModel
 * and a back action). Nothing constructs that branch (only kinds 1 and 28 are built) and no body
 * of this composable survives in the tree (as with dialog.ListDialog), so it composes nothing.
 */
object ProfitComponents {
    @Suppress("UNUSED_PARAMETER")
    fun ProfitContent(viewModel: ProfitViewModel, onBack: () -> Unit, composer: Composer, changed: Int) = Unit
}
