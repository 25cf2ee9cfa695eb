/*
 * Mutable order record covering shop, timestamps, rebate figures, audit details and route steps,
 * where text and list fields start null and most numbers start at zero.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class Order : DpOffsetLayer() {
    var activityId: String? = null
    var activityType: String? = null
    /**
     * Typed Any?, so callers must check the stored type before use.
     */
    var auditReason: Any? = null
    var auditTime: String? = null
    var cancelTime: String? = null
    var createdTime: String? = null
    var estimateRebateMoney: Double = 0.0
    var evaluateTime: String? = null
    var id: Int = 0
    var orderNum: String? = null
    var payTime: String? = null
    var placeOrderTime: String? = null
    var platformType: String? = null
    var rebateMoney: String? = null
    var rebateMoneyRate: Double = 0.0
    var rebateRate: Boolean = false
    var rebateType: String? = null
    /**
     * The only nullable Double here, so a missing value stays distinct from 0.0.
     */
    var requireMoney: Double? = null
    var reviewTips: String? = null
    var routeList: List<OrderRoute>? = null
    var shopAvatar: String? = null
    var shopId: String? = null
    var shopName: String? = null
    var status: Int = 0
    var stepEndTime: String? = null
    var submitCounter: Int = 0
    var userId: Int = 0
}
