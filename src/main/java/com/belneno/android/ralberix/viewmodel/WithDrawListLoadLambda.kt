/*
 * Loads one page of withdrawal records for the given id and accountType into uiState, after an
 * optional delay. A refresh restarts at page 1 and replaces the list. Otherwise the next page is
 * appended. The page just fetched is also published alone through eventState as a
 * WithDrawOrderWrapper.
 */
package com.belneno.android.ralberix.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import state.LoadState

internal class WithDrawListLoadLambda(
    private val delayMs: Long,
    private val viewModel: ShopDetailViewModel,
    private val isRefresh: Boolean,
    private val id: String,
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(delayMs: Long, viewModel: ShopDetailViewModel, isRefresh: Boolean, id: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(delayMs, viewModel, isRefresh, id)


    override suspend operator fun invoke() {
        // A zero or negative delayMs skips the wait.
        if (delayMs > 0) delay(delayMs)
        // Skips when a load is already running; a non-refresh call also skips when the last one
        // failed or paging has ended.
        if (viewModel.uiState.value.loadState == LoadState.LOADING || (!isRefresh && (viewModel.uiState.value.loadState != LoadState.IDLE || !viewModel.uiState.value.hasMore))) return

        // Marking LOADING before the request makes an overlapping call return at the guard above.
        viewModel.uiState.value = viewModel.uiState.value.copy(loadState = LoadState.LOADING)
        // Example: a non-refresh call with page 3 stored requests page 4, while a refresh always
        // requests page 1.
        val currentPage = if (isRefresh) 1 else viewModel.uiState.value.page + 1
        val result = viewModel.api.getWithDrawList(
            current = currentPage.toString(),
            size = 10.toString(),
            accountType = viewModel.uiState.value.accountType,
            id = id,
        )
        if (result.isSuccess) {
            val newData = result.data.orEmpty()
            viewModel.uiState.value = viewModel.uiState.value.let { state ->
                state.copy(
                    page = currentPage,
                    datas = if (isRefresh) newData else state.datas + newData,
                    hasMore = newData.size == 10,
                    loadState = if (newData.size < 10) LoadState.NO_MORE else LoadState.IDLE,
                )
            }
            // eventState gets only this page's records, not the merged list in uiState.
            viewModel.eventState.update { WithDrawOrderWrapper(newData) }
        } else {
            // On failure, page and data are kept, so a later refresh can retry. A non-refresh call
            // is blocked by the guard until then.
            viewModel.uiState.value = viewModel.uiState.value.copy(loadState = LoadState.ERROR)
        }
    }
}
