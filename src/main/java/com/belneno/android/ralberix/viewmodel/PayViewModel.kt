/*
 * Starts payment, cancel-payment and pay-info requests by handing a coroutine object and a second
 * handler to launchTracked. payWithDefaults forwards to startPayment with cancelable set to true
 * and ErrorToastHandler(22) as the callback. launchRequestWithResult passes its one callback to
 * both PayCoroutine and ResultCallbackLambda(18).
 */
package com.belneno.android.ralberix.viewmodel

import android.app.Activity
import com.belneno.android.ralberix.activity.ResultCallbackLambda

class PayViewModel : ApiViewModel() {

    /**
     * The escaped dollar signs make the value literally $$PayViewModel$$.
     */
    @JvmField
    val tag: String = "\$\$PayViewModel\$\$"

    fun payWithDefaults(activity: Activity, type: String?, tripartiteTradeType: String, payTarget: String, targetId: String, amount: Double?, onPay: (Any?) -> Unit) {
        startPayment(activity, type, tripartiteTradeType, payTarget, targetId, amount, true, ErrorToastHandler(22), onPay)
    }

    /**
     * orderNo and password go unchanged into CancelPayAction, with ErrorToastHandler(24) as
     * launchTracked's second argument.
     */
    fun launchRequest(orderNo: String, password: String, callback: () -> Unit) {
        launchTracked(CancelPayAction(this, orderNo, password, callback), ErrorToastHandler(24))
    }

    /**
     * The pay-info query of a pay target and batch (UiEventHandler's recharge batch):
     * [launchRequestWithResult] with the answer handed on as a PayInfo.
     */
    @JvmName("requestPayInfo")
    fun queryPayInfo(payTarget: String?, targetId: String?, callback: (com.belneno.android.ralberix.entity.PayInfo?) -> Unit) =
        launchRequestWithResult(payTarget, targetId) { callback(it as com.belneno.android.ralberix.entity.PayInfo?) }

    fun launchRequestWithResult(orderNo: String?, payType: String?, callback: (Any?) -> Unit) {
        launchTracked(PayCoroutine(this, orderNo, payType, callback), ResultCallbackLambda(18, callback))
    }

    /**
     * The callback parameter is nullable and goes straight into PayStartCoroutine. It is separate
     * from onPay and from the ErrorToastHandler(23) handed to launchTracked.
     */
    fun startPayment(activity: Activity, type: String?, tripartiteTradeType: String, payTarget: String, targetId: String, amount: Double?, cancelable: Boolean, callback: ((Any?) -> Unit)?, onPay: (Any?) -> Unit) {
        launchTracked(PayStartCoroutine(this, type, tripartiteTradeType, payTarget, targetId, amount, onPay, cancelable, callback, activity), ErrorToastHandler(23))
    }

    companion object {
        const val defaultValue: Int = 0
    }
}
