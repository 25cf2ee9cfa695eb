/*
 * Drives the order tabs. loadPage pages a tab's PullUpListState, resetting it when the status or
 * keyword changes, and refreshes the shared order counts after each page. deleteOrder and
 * cancelOrder reload the affected tab from page 1 on success, or show the server message in the
 * one shared toast. processConfirmedOrder passes a success's data to onSuccess and any failure,
 * answered or thrown, to runCallback.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.entity.Order
import kotlin.collections.A_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import state.LoadState

// The order list's actions on OrderListViewModel2 as the order page calls them (OrderPageKt.kt,
// OrderPageParts.kt, OrderActionCallback.kt), and loadPage on OrderViewModel for OrderPageKt's
// loadOrderState(OrderViewModel, ...).

/** Puts an order tab back to its first page, ready to load again (OrderViewModel.resetState). */
fun resetOrderTab(state: MutableStateFlow<PullUpListState>) {
    state.update { it.copy(loadState = LoadState.IDLE, hasMore = true, currentPage = 1) }
}

/**
 * Loads one page of the orders of [status] matching [keyword] (pageSelf) into [uiState]: page 1
 * on [refresh], else the page after the last one loaded; the order counts are fetched with it.
 */
fun OrderViewModel.loadPage(refresh: Boolean, uiState: MutableStateFlow<PullUpListState>, status: String, keyword: String) {
    // A change of tab or search text puts the paging back to page 1 and clears a NO_MORE or ERROR
    // state, so the guard below lets the load through.
    if (status != currentStatus || keyword != currentKeyword) {
        resetOrderTab(uiState)
    }
    currentStatus = status
    currentKeyword = keyword
    val current = uiState.value
    // One load at a time: a call while LOADING is dropped, and so is a next-page call once hasMore
    // is false, while a refresh still runs then.
    if (current.loadState === LoadState.LOADING || (!refresh && !current.hasMore)) return
    uiState.update { it.copy(loadState = LoadState.LOADING) }
    // Example: after pages 1 and 2 currentPage is 2, so a call without refresh asks for page 3,
    // and a refresh asks for page 1.
    val nextPage = if (refresh) 1 else current.currentPage + 1
    launchTracked({
        val ret = api.order(status, nextPage.toString(), "15", keyword)
        if (ret.isSuccess) {
            val newItems = ret.data ?: emptyList()
            uiState.update {
                // Page 1 replaces the rows and later pages append; an empty page ends paging with
                // NO_MORE and hasMore false.
                it.copy(
                    items = if (nextPage == 1) newItems else it.items + newItems,
                    loadState = if (newItems.isEmpty()) LoadState.NO_MORE else LoadState.IDLE,
                    hasMore = newItems.isNotEmpty(),
                    currentPage = nextPage,
                )
            }
        } else {
            // A failed answer stops paging until a refresh, which asks for page 1 again.
            uiState.update { it.copy(loadState = LoadState.ERROR, hasMore = false, currentPage = 0) }
        }
        // The counts are requested after every page whatever that page's outcome, and only a
        // success with data replaces them.
        val statistics = api.orderStatistics()
        if (statistics.isSuccess) {
            statistics.data?.let { orderStatistics.value = it }
        }
    }, { _ -> uiState.update { it.copy(loadState = LoadState.ERROR) } })
}

/** The order counts, as the order list screen collects them. */
val OrderListViewModel2.orderStatistics: StateFlow<com.belneno.android.ralberix.entity.OrderStatistics> get() = statistics

/** The urge records of the local urge database ([urgeState]), as the order cards collect them. */
fun OrderListViewModel2.extraInfoFlow(): StateFlow<UrgeState> = urgeState

/** Marks [order] as the one whose detail sheet opens. */
fun OrderListViewModel2.selectOrder(order: Order) {
    selectedOrder.value = order
}

/** Deletes [order] (order/{orderId}), then reloads the tab [key] with the search text [t]. */
fun OrderListViewModel2.deleteOrder(order: Order, t: String, key: String) {
    launchTracked({
        val ret = api.orderDel(order.id.toString())
        onOrderChanged(ret.isSuccess, ret.message, t, key)
    }, {})
}

/** Cancels [order] (cancel/{activityOrderId}), then reloads the tab [key] with the search text [t]. */
fun OrderListViewModel2.cancelOrder(order: Order, t: String, key: String) {
    launchTracked({
        val ret = api.orderCancel(order.id.toString())
        onOrderChanged(ret.isSuccess, ret.message, t, key)
    }, {})
}

private suspend fun OrderListViewModel2.onOrderChanged(success: Boolean, message: String?, t: String, key: String) {
    // The reload and the toast touch UI state, so they run on the main dispatcher. A failure with
    // no message shows nothing.
    com.belneno.baseui.viewmodel.BaseViewModel.runOnMainDispatcher {
        if (success) {
            loadPage(true, getUiState(key), key, t)
        } else if (!message.isNullOrEmpty()) {
            A_2.d?.cancel()
            A_2.d = Toast.makeText(APP.context, message, Toast.LENGTH_SHORT)
            A_2.d?.show()
        }
    }
}

/** The order card's action on [orderId] (the list's confirmOrder request); [onSuccess] gets its result. */
fun OrderListViewModel2.processOrder(orderId: String, onSuccess: (Any?) -> Unit) =
    processConfirmedOrder(orderId, onSuccess, null)

/** The same action after its confirm dialog; [onError] (a Function0 or Function1) runs when it fails. */
@Suppress("UNCHECKED_CAST")
fun OrderListViewModel2.processConfirmedOrder(orderId: String, onSuccess: (Any?) -> Unit, onError: Any?) {
    launchTracked({
        val ret = api.confirmOrder(orderId)
        com.belneno.baseui.viewmodel.BaseViewModel.runOnMainDispatcher {
            // An answered failure hands runCallback the server message, while a thrown one hands
            // it whatever launchTracked's failure handler receives.
            if (ret.isSuccess) onSuccess(ret.data) else runCallback(onError, ret.message)
        }
    }, { e -> runCallback(onError, e) })
}
