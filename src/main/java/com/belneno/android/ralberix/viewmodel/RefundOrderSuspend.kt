/*
 * Sends a refund request for the current payOrderId and refundMoney values and reports the result
 * with a short toast built from the application context; both toasts are shown through
 * BaseViewModel.runOnMain.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.widget.Toast
import com.alibaba.fastjson2.JSONObject
import com.belneno.baseui.viewmodel.BaseViewModel
import context.ContextProvider
import network.ApiResult

suspend fun FormStateViewModel.refundOrderSuspend(onSuccess: () -> Unit) {
    val ret = api.refund(JSONObject().apply {
        put("payOrderId", payOrderId.value)
        put("money", refundMoney.value)
    })
    // A failed call only shows the failure toast; the callback and the list are left untouched.
    if(!ret.isSuccess) {
        BaseViewModel.runOnMain { showRefundFailureToast(ret) }
    } else {
        BaseViewModel.runOnMain { showRefundSuccessToast() }
        // Posts onSuccess to the main thread, resets the list, then reloads return orders from the first page.
        BaseViewModel.runOnMain { onSuccess() }
        resetList()
        requestList { loadReturnOrdersSuspend() }
    }
}

fun showRefundSuccessToast() {
    kotlin.collections.A_2.d?.cancel()
    kotlin.collections.A_2.d = Toast.makeText(ContextProvider.appContext(), "该订单退款成功", Toast.LENGTH_SHORT).also { it?.show() }
}

fun showRefundFailureToast(ret: ApiResult<*>) {
    // Uses the server's message when present, otherwise a fixed failure text.
    val msg = ret.message ?: "退款失败"
    kotlin.collections.A_2.d?.cancel()
    kotlin.collections.A_2.d = Toast.makeText(ContextProvider.appContext(), msg, Toast.LENGTH_SHORT).also { it?.show() }
}
