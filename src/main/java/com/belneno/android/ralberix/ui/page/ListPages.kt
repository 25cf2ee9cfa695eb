/*
 * Static entry points for the history and record list pages, each taking its view model, a back
 * callback and the caller's composer, and running an empty block through runComposable.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.viewmodel.HistoryViewModel
import com.belneno.android.ralberix.viewmodel.RecordViewModel

/**
 * The two list pages whose restart lambdas are app.ui.compose.UiActionLambda kinds 24 and 25
 * (`HistoryPage(viewModel, onBack)`, `RecordPage(viewModel, onBack)` with the caller's composer).
 * No body and no other call of them survives in the first commit; those kinds are made only by the
 * pages' own restart scopes, so nothing reaches them, and they compose nothing (as ShopPages.ShopList).
 */
object ListPages {
    /**
     * HistoryPage takes a HistoryViewModel; onBack is never called from here.
     */
    @JvmStatic
    fun HistoryPage(viewModel: HistoryViewModel, onBack: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {}

    /**
     * RecordPage has the same shape as HistoryPage, with a RecordViewModel.
     */
    @JvmStatic
    fun RecordPage(viewModel: RecordViewModel, onBack: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {}
}
