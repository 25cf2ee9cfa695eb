/*
 * Sends a unified payment request to the server and turns the returned pay info into a WeChat
 * payment request, an Alipay payment, a mini-program hint or a result toast. pay builds the JSON
 * body, calls api.unifiedPay, parses the string data with JSON2PayInfo, then branches first on
 * userUnifiedPayStatus and then on tripartiteTradeType. Each toast helper cancels the toast held
 * in A_2.d before storing and showing a new one, so a new message replaces the previous one. pay
 * is suspending, and every toast it raises goes through runOnMainDispatcher.
 */
@file:JvmName("ViewModelFactoryC")

package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.app.Activity
import android.util.Log
import android.widget.Toast
import app.util.getAppContext
import com.alibaba.fastjson2.JSONObject
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.belneno.android.ralberix.entity.AliTradeInfo
import com.belneno.android.ralberix.entity.JSON2PayInfo
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.entity.WXTradeInfo
import common.WXApiHolder
import kotlin.collections.A_2

fun showMiniAppHintToast() {
    // Cancelling first keeps repeated payment attempts from queueing several toasts one after
    // another.
    A_2.d?.cancel()
    A_2.d =
        Toast.makeText(
            getAppContext(),
            "请前往微信小程序完成支付",
            Toast.LENGTH_SHORT
        )
    A_2.d?.show()

}

/**
 * The hint toast is optional, but onResult(false) is always called; the function returns whatever
 * onResult returns, typed as Any?.
 */
@JvmName("handleCheck")
fun showPayFailToast(showHint: Boolean, onResult: (Boolean) -> Unit): Any? = run {
    if (showHint) {
        A_2.d?.cancel()
        A_2.d =
            Toast.makeText(
                getAppContext(),
                "支付失败",
                Toast.LENGTH_SHORT
            )
        A_2.d?.show()
    }
    onResult(false)
}

/**
 * Same shape as the failure helper, but it reports true to onResult whether or not the toast is
 * shown.
 */
@JvmName("handleSwitch")
fun showPaySuccessToast(showHint: Boolean, onResult: (Boolean) -> Unit): Any? = run {
    if (showHint) {
        A_2.d?.cancel()
        A_2.d = Toast.makeText(
            getAppContext(),
            "支付成功",
            Toast.LENGTH_SHORT
        )
        A_2.d?.show()
    }
    onResult(true)
}

/**
 * activity is needed only for the Alipay PayTask. The result of a WeChat or Alipay payment is not
 * passed to onResult here, so onResult only hears about parse failures and the SUCCESS status.
 */
suspend fun PayViewModel.pay(
    appId: String?,
    tripartiteTradeType: String,
    payTarget: String,
    targetId: String,
    goodsNum: Double?,
    onPay: (PayInfo) -> Unit,
    showHint: Boolean,
    onResult: (Boolean) -> Unit,
    activity: Activity
) {
    val json = JSONObject()
    // A null appId leaves the key out of the body instead of sending it as null.
    if(appId != null) json.put("appId", appId)
    json.put("tripartiteTradeType", tripartiteTradeType)
    json.put("payTarget", payTarget)
    json.put("targetId", targetId)
    // A missing goods count is sent as 0.0.
    json.put("goodsNum", goodsNum ?: 0.0)
    Log.i(tag, "pay: json = $json")
    val ret = api.unifiedPay(json)
    Log.i(tag, "pay: ret->$ret")
    // On a failed call, only the server message (or the fallback text) is shown, and neither onPay
    // nor onResult is called.
    if (!ret.isSuccess()) {
        runOnMainDispatcher {
            A_2.d?.cancel()
            A_2.d = Toast.makeText(
                getAppContext(),
                ret.message ?: "支付失败",
                Toast.LENGTH_SHORT
            )
            A_2.d?.show()
        }
        return
    }

    // Null data ends the call silently. Data of a type other than String makes the cast throw
    // ClassCastException.
    val jsonString = ret.data as String? ?: return
    val payInfo = JSON2PayInfo.getPayInfo(jsonString)
    if (payInfo == null) {
        Log.i(tag, "pay: payInfo can't be null")
        runOnMainDispatcher { showPayFailToast(showHint, onResult) }
        return
    }



    // Both unpaid statuses start a third-party payment. SUCCESS reports success. Any other status
    // only forwards payInfo to onPay.
    when (payInfo.userUnifiedPayStatus) {
        "TRIPARTITE_PAY_UN_PAY", "TRIPARTITE_PAY" -> {
            val tradeInfo = payInfo.tradeInfo

            if (tradeInfo != null) {
                when (payInfo.tripartiteTradeType) {
                    "WECHAT_PAY" -> {
                        val wxTradeInfo = tradeInfo
                        if (wxTradeInfo is WXTradeInfo) {
                            // Missing fields become empty strings, so the request is still built
                            // and sent.
                            val wxAppId: String = payInfo.appId ?: ""
                            val sign = wxTradeInfo.sign ?: ""
                            val prepayId = wxTradeInfo.prepayId ?: ""
                            val nonceStr = wxTradeInfo.nonceStr ?: ""
                            val timestamp = wxTradeInfo.timestamp ?: ""

                            val req = PayReq().apply {
                                this.appId = wxAppId
                                partnerId = "YOUR_WECHAT_PARTNER_ID"
                                this.prepayId = prepayId
                                packageValue = "Sign=WXPay"
                                this.nonceStr = nonceStr
                                this.timeStamp = timestamp
                                this.sign = sign
                            }
                            // The `!!` throws NullPointerException if WXApiHolder.api has not been
                            // set before pay runs.
                            WXApiHolder.api!!.sendReq(req)

                        } else {
                            Log.i(tag, "PayContent: tradeInfo not is WXTradeInfo")
                        }

                    }

                    "ALI_PAY" -> {
                        val aliTradeInfo = tradeInfo
                        if (aliTradeInfo is AliTradeInfo) {
                            val orderParam = aliTradeInfo.orderStr

                            val alipay =
                                PayTask(activity)

                            // payV2 is a blocking call that returns a result map. Here the map is
                            // only logged, not turned into a callback.
                            val result = alipay.payV2(
                                orderParam,
                                true
                            )

                            result.forEach { (key, value) ->
                                Log.i(tag, "PayContent: item.key = $key, item.value = $value")
                            }


                        } else {
                            Log.i(tag, "PayContent: tradeInfo not is AliTradeInfo")
                        }
                    }

                    "WECHAT_PAY_MIN_APP" -> {
                        runOnMainDispatcher { showMiniAppHintToast() }
                    }

                    else -> {
                        Log.i(tag, "PayContent: Unsupported.")
                    }
                }
            }
            // onPay runs even when tradeInfo is null or the trade type is not handled above.
            onPay(payInfo)


        }

        "SUCCESS" -> {
            runOnMainDispatcher {
                showPaySuccessToast(
                    showHint,
                    onResult
                )
            }
            onPay(payInfo)
        }


        else -> {
            onPay(payInfo)
        }
    }

}

/** ViewModelFactorySupplier 9: the failure toast of [pay] (the server message, or "支付失败"). */
@JvmName("create")
fun showUnifiedPayFailure(ret: network.ApiResult<*>): Any? {
    A_2.d?.cancel()
    A_2.d = Toast.makeText(getAppContext(), ret.message ?: "支付失败", Toast.LENGTH_SHORT)
    A_2.d?.show()
    return Unit
}
