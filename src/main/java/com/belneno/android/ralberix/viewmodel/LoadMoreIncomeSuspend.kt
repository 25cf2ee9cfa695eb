/*
 * Loads a page of income details, copies its today and history totals into summaryState, and
 * merges its todayInfo entries into listData, replacing the items on page 1 and appending them on
 * later pages. Totals missing from the response become 0.0.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update
import state.LoadState

suspend fun OrderListViewModel.loadMoreIncomeSuspend(nextPage: Int) {
    val result =
        api.pageIncomeDetails("1", pageSize().toString(), (listData.value as PullUpListState).page.toString())

    Log.d(logTag, "loadMore() called result = $result")
    if (result.isSuccess) {
        summaryState.update {
            it.copy(
                (result.data as SalesSummary?)?.todayAmount ?: 0.0,
                (result.data as SalesSummary?)?.historyAmount ?: 0.0
            )
        }
        listData.update {
            val list = (result.data as SalesSummary?)?.todayInfo ?: emptyList()

            // An empty page sets NO_MORE with hasMore false; otherwise the state returns to IDLE
            // with hasMore true.
            it.copy(
                if (nextPage == 1) list else it.items + list,
                if (list.isEmpty()) LoadState.NO_MORE else LoadState.IDLE,
                list.isNotEmpty(),
                currentPage = nextPage
            )
        }
    } else {
        listData.update { it.copy(loadState = LoadState.ERROR, hasMore = false, currentPage = 0) }
    }
}
