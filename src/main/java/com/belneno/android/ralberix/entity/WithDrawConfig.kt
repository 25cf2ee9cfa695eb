/*
 * Serializable withdrawal settings in which every value, including the money limits and shop
 * balance fields, is a nullable string, so amounts must be parsed before any comparison or
 * arithmetic.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class WithDrawConfig : Serializable {
    var minMoney: String? = null//最低提现金额
    var weChatPayMaxMoney: String? = null//微信最大提现金额
    var aLiPayMaxMoney: String? = null//支付宝最大提现金额
    var tips: String? = null//温馨提示
    var shopBalanceFree: String? = null
    var shopBalanceRate: String? = null
    var refundReason: String? = null//撤回说明
    var refundTips: String? = null//可撤回说明
    var withdrawLogHighlightText: String? = null
}
