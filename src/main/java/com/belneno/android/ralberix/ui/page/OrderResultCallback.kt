/*
 * Reloads one tab's order list whenever an order action reports back, whatever result value
 * arrives.
 */
package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2

/**
 * Result of an order action sent from the order list (OrderActionCallback): reloads the list of
 * the tab [status] with [keyword], as [loadOrderState] does, so the handled [order] shows its new
 * state. The (viewModel, status, keyword, order, flags) form is the confirm-less path.
 */
class OrderResultCallback(
    val status: String,
    val viewModel: OrderListViewModel2,
    val keyword: String,
    val order: Order,
) : (Any?) -> Unit {
    /**
     * Takes the view model first and discards flags, then maps onto the primary constructor's
     * parameter order.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: OrderListViewModel2, status: String, keyword: String, order: Order, flags: Int) :
        this(status, viewModel, keyword, order)

    override fun invoke(result: Any?) {
        // Only viewModel, status and keyword are used; the held order is not read here.
        loadOrderState(viewModel, status, keyword)
    }
}
