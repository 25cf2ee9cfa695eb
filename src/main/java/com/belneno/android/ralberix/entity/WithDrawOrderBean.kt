/*
 * Holds one withdrawal order record as mutable properties that start empty, zero or false, and
 * implements Serializable. Most fields are strings, including the times, while money is a Double.
 */
package com.belneno.android.ralberix.entity

import com.alibaba.fastjson2.annotation.JSONField

import java.io.Serializable

class WithDrawOrderBean : Serializable {
    var id = 0

    /**
     * fastjson2 reads and writes this property under the JSON key isManualCollection, not under
     * the property name.
     */
    @JSONField(name = "isManualCollection")
    var manualCollection = false
    var appId: String = ""
    var createdTime: String = ""
    var mchId: String = ""
    var money: Double = 0.0
    var outTradeNo: String = ""
    var packageInfo: String = ""
    var status: Int = 0
    var tradeTime: String = ""
    var tradeType: String = ""
    var updateTime: String = ""
    var userId = 0
    var account: String = ""
    var assetAccountType: String = ""
    var auditReason: String = ""
    var auditTime: String = ""
    var pendingPaymentTime: String = ""
    var reviewTips: String = ""
    var statusRemark: String = ""
    var title: String = ""

}
