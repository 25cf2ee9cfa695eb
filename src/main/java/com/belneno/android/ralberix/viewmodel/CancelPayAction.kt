/*
 * Sends a cancel-pay request built from the pay target and target id, logs the request and the
 * reply, then passes the reply to onCancelPayResult inside the view model's withApi block. The
 * result handler shows the reply message as a short toast whether or not the call succeeded, and
 * runs onSuccess only when it did.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import android.widget.Toast
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.APP
import kotlin.collections.A_2
import network.ApiResult

class CancelPayAction(
    private val payViewModel: PayViewModel,
    private val payTarget: String,
    private val targetId: String,
    private val onSuccess: () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        val json = JSONObject().apply {
            put("payTarget", payTarget)
            put("targetId", targetId)
        }
        Log.i(payViewModel.tag, "cancelPay: json = $json")
        val ret = payViewModel.api.cancelPay(json)
        Log.i(payViewModel.tag, "cancelPay: ret = $ret")
        with(payViewModel) {
            withApi { onCancelPayResult(ret, onSuccess) }
        }
    }

    companion object {
        @JvmStatic
        @JvmName("f")
        fun onCancelPayResult(
            ret: ApiResult<*>,
            onSuccess: () -> Unit
        ): Any? = run {
            val msg = ret.message ?: ""
            // Cancelling the toast stored in A_2.d first, then storing the new one there, keeps
            // fast replies from stacking toasts.
            A_2.d?.cancel()
            A_2.d = Toast.makeText(APP.context, msg, Toast.LENGTH_SHORT).also {
                it?.show()
            }
            // onSuccess runs after the toast, so a failed reply still shows its message.
            if (ret.isSuccess) {
                onSuccess()
            }
        }
    }
}
