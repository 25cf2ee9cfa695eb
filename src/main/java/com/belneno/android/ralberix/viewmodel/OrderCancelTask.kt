/*
 * Cancels one order through the API, then shows the result as a short toast on the main dispatcher
 * and calls exactly one of the two callbacks. The toast shows the server message when there is
 * one, otherwise a fixed fallback text for success or for failure.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.util.Log
import android.widget.Toast
import com.belneno.android.ralberix.APP
import kotlin.collections.A_2

internal class OrderCancelTask(
    private val viewModel: OrderListViewModel2,
    private val orderId: String,
    private val onSuccess: () -> Unit,
    private val onFail: () -> Unit,
) {
    suspend fun run() {
        val ret = viewModel.api.orderCancel(orderId)
        Log.i(viewModel.logTag, "orderCancel: ret = $ret")
        if (ret.isSuccess()) {
            viewModel.runOnMainDispatcher {
                // Replace any toast still on screen with the new one
                A_2.d?.cancel()
                val toast = Toast.makeText(APP.instance, ret.message ?: "取消成功", Toast.LENGTH_SHORT)
                A_2.d = toast
                toast?.show()
                onSuccess()
            }
        } else {
            // The failure branch mirrors the success branch, except for its fallback text and
            // calling onFail instead of onSuccess.
            viewModel.runOnMainDispatcher {
                A_2.d?.cancel()
                val toast = Toast.makeText(APP.instance, ret.message ?: "取消失败", Toast.LENGTH_SHORT)
                A_2.d = toast
                toast?.show()
                onFail()
            }
        }
    }
}
