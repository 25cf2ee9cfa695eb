/*
 * Reloads the order list by passing load a LoadReturnOrdersSuspend built from that view model and
 * null.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.load

import com.belneno.android.ralberix.viewmodel.LoadReturnOrdersSuspend

fun ExtractActivity.ExtractActivityRefreshCoroutine() {
    val viewModel = getOrderListViewModel()
    viewModel.load(LoadReturnOrdersSuspend(viewModel, null))
}
