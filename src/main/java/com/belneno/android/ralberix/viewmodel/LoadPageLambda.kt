/*
 * Runs one page request for a list view model and folds the result into its state flow: items,
 * load state, more-pages flag, error message and current page. Because invoke runs request, an
 * instance can be used as a suspending block.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update
import network.ApiResult
import state.LoadState

class LoadPageLambda(
    private val task: suspend () -> ApiResult<List<Any>>,
    private val viewModel: BaseListViewModel,
    private val nextPage: Int
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(task: suspend () -> ApiResult<List<Any>>, viewModel: BaseListViewModel, nextPage: Int, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(task, viewModel, nextPage)

    override suspend fun invoke() = request()

    suspend fun request() {
        val response = task()
        Log.d(viewModel.logTag, "load() called result = $response")
        if (response.isSuccess) {
            viewModel.stateFlow.update { state ->
                val safeList = response.data ?: emptyList()
                // The first page replaces the list, later pages are appended
                val mergedItems =
                    if (nextPage == 1)
                        safeList
                    else
                        state.items + safeList
                state.copy(
                    items = mergedItems,
                    loadState = if (safeList.isNotEmpty()) LoadState.IDLE else LoadState.NO_MORE,
                    hasMore = safeList.isNotEmpty(),
                    errorMessage = null,
                    currentPage = nextPage
                )
            }
        } else {
            // On failure the items, current page and hasMore keep their values, and the error
            // message is cleared, not set.
            viewModel.stateFlow.update { state ->
                state.copy(
                    loadState = LoadState.ERROR,
                    errorMessage = null
                )
            }
        }
    }
}
