/*
 * Deletes one order through the view model's API and logs the reply. Inside the view model's
 * withResult it then shows a short toast with the result's message and runs either the success or
 * the failure callback.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import android.widget.Toast
import com.belneno.android.ralberix.APP
import kotlin.collections.A_2

class DeleteOrderAction(
    private val orderViewModel: OrderListViewModel2,
    private val orderId: String,
    private val onSuccess: () -> Unit,
    private val onFail: () -> Unit
) {
    suspend operator fun invoke() {
        val ret = orderViewModel.getApi().orderDel(orderId)
        Log.i(orderViewModel.logTag, "orderDel: ret = $ret")
        // The outcome is handled only after the delete request has returned, so the toast never
        // runs before the reply exists.
        orderViewModel.withResult {
            handleDeleteResult(ret, onSuccess, onFail)
        }
    }

    companion object {
        @JvmStatic
        fun handleDeleteResult(result: network.ViewModelContext<*>, onSuccess: () -> Unit, onFail: () -> Unit): Any? = run {
            // Both branches show the server's message when it is non-null and fall back to a fixed
            // text otherwise.
            if (result.isSuccess) {
                val msg = result.message ?: "删除成功"
                A_2.d?.cancel()
                A_2.d = Toast.makeText(APP.instance, msg, Toast.LENGTH_SHORT)
                A_2.d?.show()
                onSuccess()
            } else {
                val msg = result.message ?: "删除失败"
                A_2.d?.cancel()
                A_2.d = Toast.makeText(APP.instance, msg, Toast.LENGTH_SHORT)
                A_2.d?.show()
                onFail()
            }
        }
    }
}
