/*
 * Resolves a pay batch number and then starts payment through the view model's payWithDefaults
 * with the app id, trade type, pay target and amount. A non-null num is used as the batch number
 * directly; otherwise targetId is parsed as an activity id and the server generates a batch number
 * for that single id. A missing targetId, a failed generation request, or a null or empty batch
 * number each dispatch a failure toast and return without paying.
 */
package com.belneno.android.ralberix.viewmodel

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.alibaba.fastjson2.JSONArray
import com.belneno.android.ralberix.entity.PayInfo
import common.AppHelper
import kotlin.collections.A_2
import org.json.JSONObject

class RechargePayAction(
    private val num: String?,
    private val targetId: String?,
    private val viewModel: PayViewModel,
    private val activity: Activity,
    private val appId: String?,
    private val tripartiteTradeType: String,
    private val payTarget: String,
    private val goodsNum: Double?,
    private val onPay: (PayInfo) -> Unit
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(num: String?, targetId: String?, viewModel: PayViewModel, activity: Activity, appId: String?, tripartiteTradeType: String, payTarget: String, goodsNum: Double?, onPay: (PayInfo) -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(num, targetId, viewModel, activity, appId, tripartiteTradeType, payTarget, goodsNum, onPay)

    override suspend operator fun invoke() {
        // The returns inside this run block leave invoke itself, so no payment starts on these
        // paths.
        val batchNo1: String? = num ?: run {
            if (targetId == null) {
                Log.i(viewModel.tag, "recharge: targetId can't be null")
                viewModel.dispatch { showPayFailedToast() }
                return
            }
            val json = com.alibaba.fastjson2.JSONObject()
            val activityIdList = JSONArray()
            val activityId = try {
                // A non-numeric targetId such as "abc" is logged and sent as activity id 0, giving
                // activityIdList [0].
                targetId.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            activityIdList.add(activityId)
            json["activityIdList"] = activityIdList
            Log.i(viewModel.tag, "recharge: json->$json")
            val ret = viewModel.api.generatePayBatchNo(json)
            Log.i(viewModel.tag, "recharge: ret->$ret")
            if (!ret.isSuccess) {
                viewModel.dispatch { showPayFailedToastRetry() }
                return
            }
            // payBatchNo is read from the response data parsed as a JSON object; null data leaves
            // the batch number null for the check below.
            ret.data?.let { JSONObject(it).getString("payBatchNo") }
        }
        val batchNo = batchNo1
        // This also rejects an empty num, which skips the generation request.
        if (batchNo.isNullOrEmpty()) {
            Log.i(viewModel.tag, "recharge: payBatchNo can't be null")
            viewModel.dispatch { showPayFailedToastOnce() }
            return
        }

        // The payment callback's value is cast to PayInfo before it reaches onPay.
        viewModel.payWithDefaults(
            activity = activity,
            type = appId,
            tripartiteTradeType = tripartiteTradeType,
            payTarget = payTarget,
            targetId = batchNo,
            amount = goodsNum,
            onPay = { onPay(it as PayInfo) }
        )
    }

    /** The failure toasts; static, as the compiled Java lambdas (ActivityActionFunction kinds 21-23) call them. */
    companion object {
        @JvmStatic
        fun showPayFailedToast() {
            A_2.d?.cancel()
            val toast = Toast.makeText(AppHelper.getContext(), "支付失败", Toast.LENGTH_SHORT)
            A_2.d = toast
            toast.show()
        }

        @JvmStatic
        fun showPayFailedToastRetry() {
            A_2.d?.cancel()
            val t = Toast.makeText(AppHelper.getContext(), "支付失败", Toast.LENGTH_SHORT)
            A_2.d = t
            t.show()
        }

        @JvmStatic
        fun showPayFailedToastOnce() {
            A_2.d?.cancel()
            val t = Toast.makeText(AppHelper.getContext(), "支付失败", Toast.LENGTH_SHORT)
            A_2.d = t
            t.show()
        }
    }
}
