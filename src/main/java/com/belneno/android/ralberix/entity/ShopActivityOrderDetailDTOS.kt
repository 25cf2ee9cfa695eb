/*
 * Holds one order under a shop activity as mutable fields on DpOffsetLayer, covering payment,
 * proof images, audit and grievance data.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class ShopActivityOrderDetailDTOS : DpOffsetLayer() {
    /**
     * 订单id
     */
    var orderId: Int = 0

    /**
     * 返款金额
     */
    var rebateMoney: Int = 0
    var userPayMoney: Int = 0
    /**
     * Times are plain strings, so comparing or formatting them is left to callers.
     */
    var successTime: String? = null
    var placeOrderImg: String? = null
    var evaluateImg: String? = null

    /**
     * 订单任务内容
     */
    var content: String? = null
    var auditTime: String? = null

    /**
     * 审核状态
     */
    var auditStatus: Int = 0

    /**
     * 创建时间
     */
    var createdTime: String? = null

    /**
     * 审核内容
     */
    var auditContent: String? = null
    var image: String? = null
    var grievanceCreatedTime: String? = null

    /**
     * 订单申诉id
     */
    var grievanceId: Int = 0
}
