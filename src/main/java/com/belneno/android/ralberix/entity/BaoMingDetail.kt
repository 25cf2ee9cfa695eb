/*
 * Serializable sign-up order detail: the order id, audit reason, tip texts, a popup flag, status
 * and time strings, and the step list. Only the id and flag are non-null, defaulting to 0 and
 * false.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class BaoMingDetail : Serializable {
    var activityOrderId: Long = 0
    var auditReason: String? = null
    var buttonTips: String? = null //底部按钮提示
    var placeOrderTimeTips: String? = null //下单时间提示
    var platformPhone: String? = null //平台电话
    var showPopup //是否展示弹框
            = false
    var signStatus //报名状态
            : String? = null
    var signedTime //下单时间
            : String? = null
    var stepEndTime //步骤倒计时截止时间
            : String? = null
    var stepList: List<Step>? = null //步骤List
}
