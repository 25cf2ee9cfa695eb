/*
 * Forwards the order list's names to ServiceAPI endpoints and OrderListViewModel2 members. The
 * orders wrapper drops its refresh argument. loadOrders adapts a page request that needs a page
 * number to BaseListViewModel.load, which takes a task with no page argument.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.OrderStatistics
import network.ApiResult

// The order list's requests under the names OrderListViewModel2 calls them by, joined to the
// ServiceAPI endpoints they wrap, and the list's actions as its callers reach them.

/** One page of the user's activity orders (pageSelf); the refresh flag is not a query of that endpoint. */
suspend fun ServiceAPI.orders(status: String, refresh: String, current: String, size: String, keyword: String): ApiResult<List<Order>> =
    order(status, current, size, keyword)

/** The page's rows (the endpoint answers the list itself). */
val List<Order>.rows: List<Order> get() = this

/** Confirming an order from its card: the order is cancelled (cancel/{activityOrderId}). */
suspend fun ServiceAPI.confirmOrder(orderId: String): ApiResult<Any> = orderCancel(orderId)

/** After a confirmed order the order statistics are asked again; a failure's message is shown. */
suspend fun ServiceAPI.urge(): ApiResult<OrderStatistics> = orderStatistics()

@Suppress("UNCHECKED_CAST")
fun OrderListViewModel2.Companion.confirmOrder(viewModel: OrderListViewModel2, orderId: String, onSuccess: () -> Any?) =
    viewModel.confirmOrder(orderId) { onSuccess() }

/** Reloads the current tab from its first page. */
fun OrderListViewModel2.requestReload() {
    // With no tab chosen yet there is nothing to reload. Otherwise the tab's own state reloads
    // from page 1 with an empty keyword, so any search text is dropped.
    val status = currentStatus ?: return
    loadPage(true, getUiState(status), status, "")
}

/** BaseListViewModel.load with a page request that takes the page number it loads. */
@Suppress("UNCHECKED_CAST")
fun BaseListViewModel.loadOrders(page: suspend (Int) -> ApiResult<List<Order>>) {
    // nextPage() is read when the task runs, not when loadOrders is called, so the page follows
    // the list's state at load time.
    val task: suspend () -> ApiResult<List<Order>> = { page(nextPage()) }
    load(task as Function1<Any?, Any?>)
}
