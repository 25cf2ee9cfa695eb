/*
 * Holds the details of one payment: nested trade info, a title, amounts, order and app
 * identifiers, a pay target, an expiry string and a web-pay flag.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class PayInfo : DpOffsetLayer() {
    var tradeInfo: TradeInfo? = null
    var title: String? = null
    var userUnifiedPayStatus: String? = null
    var goodsNum: Double? = null
    var outTradeNo: String? = null
    var balancePaidAmount: Double? = null
    var payTarget: String? = null
    var tripartiteTradeType: String? = null
    var orderId: Int? = null
    var appId: String? = null
    /**
     * payAmount is the only numeric field that can't be null and starts at 0.0; the other amounts
     * stay null when absent.
     */
    var payAmount: Double = 0.toDouble()
    var invalidTime: String? = null
    var webPay: Boolean = false
}
