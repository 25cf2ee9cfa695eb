/*
 * Fetches one page of orders filtered by status and keyword, passing the current list size as the
 * second paging argument.
 */
package com.belneno.android.ralberix.viewmodel

internal class OrderListFetcher(
    private val viewModel: OrderListViewModel2,
    private val status: String,
    private val keyword: String
) {
    suspend fun fetch() = viewModel.api.order(
        status,
        viewModel.nextPage().toString(),
        viewModel.listState.value.size.toString(),
        keyword
    )
}
