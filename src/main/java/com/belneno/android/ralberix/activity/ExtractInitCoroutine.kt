/*
 * Starts loading for ExtractActivity: it resets and reloads the return-order list, then refreshes
 * the data view model.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.launch
import com.belneno.android.ralberix.viewmodel.reset

import com.belneno.android.ralberix.viewmodel.LoadReturnOrdersSuspend

/**
 * This is a suspend function. reset runs before launch so the new load starts from a cleared list.
 */
suspend fun ExtractActivity.initCoroutine() {
    // 订单列表：先重置，再启动加载
    getOrderListViewModel().reset()
    val orderListViewModel = getOrderListViewModel()
    orderListViewModel.launch(LoadReturnOrdersSuspend(orderListViewModel, null))

    getDataViewModel().refresh()
}
