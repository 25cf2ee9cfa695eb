/*
 * Parses a payment JSON string into a PayInfo and attaches a WXTradeInfo or AliTradeInfo as
 * tradeInfo, chosen by the tripartiteTradeType text.
 */
package com.belneno.android.ralberix.entity

import org.json.JSONObject

/**
 * 该类封装了解析 JSON 得到对应 bean 类的方法
 */
object JSON2PayInfo {
    /**
     * 解析 JSON 得到对应的 PayInfo 对象，解析出错时返回已解析的部分
     */
    fun getPayInfo(json: String): PayInfo? {
        var payInfo: PayInfo? = null
        try {
            val jsonObj = JSONObject(json)
            payInfo = PayInfo()
            // getString and getBoolean throw on a missing key and stop parsing at that field,
            // while optDouble and optInt fall back to NaN and 0.
            payInfo.appId = jsonObj.getString("appId")
            payInfo.goodsNum = jsonObj.optDouble("goodsNum")
            payInfo.invalidTime = jsonObj.getString("invalidTime")
            payInfo.orderId = jsonObj.optInt("orderId")
            payInfo.outTradeNo = jsonObj.getString("outTradeNo")
            payInfo.payAmount = jsonObj.optDouble("payAmount")
            payInfo.balancePaidAmount = jsonObj.optDouble("balancePaidAmount")
            payInfo.payTarget = jsonObj.getString("payTarget")
            payInfo.title = jsonObj.getString("title")
            payInfo.tripartiteTradeType = jsonObj.getString("tripartiteTradeType")
            payInfo.userUnifiedPayStatus = jsonObj.getString("userUnifiedPayStatus")
            payInfo.webPay = jsonObj.getBoolean("webPay")
            // A missing or non-object tradeInfo leaves payInfo.tradeInfo unset, and so does any
            // trade type other than the three matched below.
            val tradeInfoObj = jsonObj.optJSONObject("tradeInfo")
            if (null != tradeInfoObj) {
                if ("WECHAT_PAY" == payInfo.tripartiteTradeType || "WECHAT_PAY_MIN_APP" == payInfo.tripartiteTradeType) {
                    val wxInfo = WXTradeInfo()
                    wxInfo.sign = tradeInfoObj.getString("sign")
                    wxInfo.nonceStr = tradeInfoObj.getString("nonceStr")
                    wxInfo.prepayId = tradeInfoObj.getString("prepayId")
                    wxInfo.timestamp = tradeInfoObj.getString("timestamp")
                    wxInfo.orderId = tradeInfoObj.getString("orderId")
                    payInfo.tradeInfo = wxInfo
                } else if ("ALI_PAY" == payInfo.tripartiteTradeType) {
                    val aliInfo = AliTradeInfo()
                    aliInfo.orderStr = tradeInfoObj.getString("orderStr")
                    payInfo.tradeInfo = aliInfo
                }
            }
        } catch (e: Exception) {
            // The error is printed and swallowed, so the caller gets whatever was assigned before
            // the failing read.
            e.printStackTrace()
        }

        return payInfo
    }
}
