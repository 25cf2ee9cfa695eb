/*
 * Serves as an order click handler in two roles, chosen by which public constructor builds it. The
 * order-first constructor gives mode 1: it either opens a confirm dialog through showDialog or
 * sends the order straight to processOrder. The view-model-first constructor gives mode 0, used
 * for that dialog's confirm: it hides the dialog and calls processConfirmedOrder. Both paths build
 * an OrderResultCallback from textParam, extraParam and the order.
 */
package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.viewmodel.processConfirmedOrder
import com.belneno.android.ralberix.viewmodel.processOrder

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.activity.ActivityActionFunction as ActivityCallback
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2

/**
 * 订单操作回调。
 *
 * mode 1：状态为 3 且活动类型不是 "ONLY_DINE" 的订单先弹出确认框，否则直接处理；
 * mode 0：确认框确认后关闭弹框并提交处理。
 */
class OrderActionCallback private constructor(
    val mode: Int,
    val order: Order,
    val viewModel: OrderListViewModel2,
    val showDialog: MutableState<Boolean>,
    val textParam: String,
    val extraParam: String,
) : () -> Unit {

    /**
     * Swapping the first two arguments selects the other mode, so argument order at each call site
     * decides the behaviour.
     */
    constructor(
        order: Order,
        viewModel: OrderListViewModel2,
        showDialog: MutableState<Boolean>,
        textParam: String,
        extraParam: String,
    ) : this(1, order, viewModel, showDialog, textParam, extraParam)

    constructor(
        viewModel: OrderListViewModel2,
        order: Order,
        showDialog: MutableState<Boolean>,
        textParam: String,
        extraParam: String,
    ) : this(0, order, viewModel, showDialog, textParam, extraParam)

    override fun invoke() {
        if (mode == 0) {
            onConfirm()
        } else {
            onAction()
        }
    }

    private fun onConfirm() {
        // The dialog is hidden before the request is made, so it closes whatever the outcome.
        showDialog.value = false
        val orderId = order.id.toString()
        val callback = OrderResultCallback(textParam, viewModel, extraParam, order)
        viewModel.processConfirmedOrder(orderId, callback, ActivityCallback(19))
    }

    private fun onAction() {
        // A status of 3 with activityType "ONLY_DINE" processes at once. A status of 3 with any
        // other type, including null, shows the dialog. Every other status processes at once.
        if (order.status == 3 && order.activityType != "ONLY_DINE") {
            showDialog.value = true
        } else {
            val orderId = order.id.toString()
            viewModel.processOrder(orderId, OrderResultCallback(viewModel, textParam, extraParam, order, 0))
        }
    }
}
