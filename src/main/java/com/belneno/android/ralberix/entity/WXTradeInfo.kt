/*
 * Adds nonceStr, sign, timestamp, orderId and prepayId strings, all initially null, to TradeInfo.
 */
package com.belneno.android.ralberix.entity

class WXTradeInfo : TradeInfo() {
    var nonceStr: String? = null
    var sign: String? = null
    var timestamp: String? = null
    var orderId: String? = null
    var prepayId: String? = null
}
