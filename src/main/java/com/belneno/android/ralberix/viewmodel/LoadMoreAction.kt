/*
 * Fetches one page of income details and merges it into the view model's state flow. Page 1
 * replaces the list, and later pages are appended. An empty page marks the list as having no more
 * data. A failed request only sets the error load state and keeps the items and current page.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update
import state.LoadState

class LoadMoreAction(
    private val viewModel: LoadMoreViewModel2,
    private val nextPage: Int
) : suspend () -> Unit {
    /** The compiled Java call (LoadMoreViewModel2.loadMore) passes the completion continuation (null) as a last argument. */
    constructor(viewModel: LoadMoreViewModel2, nextPage: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, nextPage)

    override suspend operator fun invoke() {
        // The request sends the current id and the state's page size, not nextPage; nextPage only
        // decides the merge and the stored currentPage.
        val result = viewModel.api.pageIncomeDetails(
            "2",
            viewModel.currentId().toString(),
            viewModel.state.value.pageSize.toString()
        )
        Log.d(viewModel.logTag, "loadMore() called result = $result")
        if (result.isSuccess) {

            viewModel.state.update { oldState ->
                val loadedItems = result.data?.historyInfo ?: emptyList()
                // For example, nextPage 3 with 10 old items and 5 loaded items yields 15 items,
                // while nextPage 1 keeps just the 5 loaded ones.
                val mergedItems = if (nextPage == 1) {
                    loadedItems
                } else {
                    oldState.items + loadedItems
                }
                oldState.copy(
                    items = mergedItems,
                    loadState = if (loadedItems.isNotEmpty()) LoadState.IDLE else LoadState.NO_MORE,
                    hasMore = loadedItems.isNotEmpty(),
                    currentPage = nextPage
                )
            }

        } else {

            viewModel.state.update { oldState ->
                oldState.copy(
                    loadState = LoadState.ERROR
                )
            }
        }
    }
}
