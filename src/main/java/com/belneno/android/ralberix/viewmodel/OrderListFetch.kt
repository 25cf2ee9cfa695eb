/*
 * Requests one page of orders for a status and keyword; a refresh asks for page 1, otherwise the
 * next page, so a current page of 3 requests 4.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.Order
import kotlinx.coroutines.flow.MutableStateFlow
import network.ApiResult

class OrderListFetch(
    private val viewModel: OrderListViewModel2,
    private val status: String,
    private val isRefresh: Boolean,
            private val uiState: MutableStateFlow<PullUpListState>,
            private val keyword: String) {

    suspend fun run(): ApiResult<List<Order>> {
        val result = viewModel.api.order(
            status, if (isRefresh) "1" else (uiState.value.currentPage + 1).toString(),
            viewModel.stateFlow.value.size.toString(),
            keyword
        )
        return result
    }
}
