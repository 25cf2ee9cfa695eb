/*
 * Calling this suspending action only forwards to loadMore on the held view model.
 */
package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel2

class HistoryIncomeRefreshAction(
    private val historyIncomeViewModel: LoadMoreViewModel2,
) {
    suspend operator fun invoke() {
        historyIncomeViewModel.loadMore()

    }
}
