/*
 * Fetches the order still waiting for payment for a pay target and id, then parses the response
 * data into PayInfo. onPay receives the result through runAction. A failed response gives null,
 * and so does callWithNull.
 */
@file:JvmName("WaitPayOrderSuspend")

package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.belneno.android.ralberix.entity.JSON2PayInfo
import com.belneno.android.ralberix.entity.PayInfo

suspend fun PayViewModel.waitPayOrderSuspend(
    payTarget: String,
    targetId: String,
    onPay: (PayInfo?) -> Unit,
) {
    val deliveryFeeAd = api.getWaitPayOrder(payTarget, targetId)
    Log.i(tag, "getWaitPayOrder: ret->" + deliveryFeeAd)
    val ifSuccess = deliveryFeeAd.isSuccess
    if (ifSuccess) {
        var payInfo: PayInfo? = null
        // On success, null data still yields a null PayInfo.
        val jsonString = deliveryFeeAd.data as String?
        if (jsonString != null) {
            payInfo = JSON2PayInfo.getPayInfo(jsonString)
        }

        val callback = { onPay(payInfo) }
        // Both branches deliver the result through runAction rather than calling onPay directly.
        runAction(callback)
    } else {
        runAction { onPay(null) }
    }
}

/** ViewModelCallbackAdapter 7: the failure path of [waitPayOrderSuspend]: [onPay] with null. */
fun callWithNull(onPay: (PayInfo?) -> Unit): Any? = onPay(null)
