/*
 * Passes the status string "3" to the order view model's changeStatus and suspends until it
 * returns.
 */
package com.belneno.android.ralberix.ui.profit

import com.belneno.android.ralberix.viewmodel.OrderListViewModel2

suspend fun OrderRefreshAction(orderViewModel: OrderListViewModel2) {
    orderViewModel.changeStatus("3")
}
