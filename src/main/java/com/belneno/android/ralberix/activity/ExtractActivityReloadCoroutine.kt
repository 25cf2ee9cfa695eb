/*
 * Does the same as ExtractActivityRefreshCoroutine: loads LoadReturnOrdersSuspend on the order
 * list view model.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.load

import com.belneno.android.ralberix.viewmodel.LoadReturnOrdersSuspend

fun ExtractActivity.ExtractActivityReloadCoroutine() {
    val viewModel = getOrderListViewModel()
    viewModel.load(LoadReturnOrdersSuspend(viewModel, null))
}
