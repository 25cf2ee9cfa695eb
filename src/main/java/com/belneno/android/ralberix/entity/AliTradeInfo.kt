package com.belneno.android.ralberix.entity

/**
 * 阿里支付 订单信息
 */
class AliTradeInfo : TradeInfo() {
    /**
     * 支付宝调sdk发起支付时所需要的订单字符串
     */
    var orderStr: String? = null
}
