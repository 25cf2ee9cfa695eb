/*
 * Serializable merchant activity record read by fastjson2, with rebate and required amounts,
 * inventory and view counts, schedule dates, status flags and time slots.
 */
package com.belneno.android.ralberix.entity

import com.alibaba.fastjson2.annotation.JSONField

import java.io.Serializable

class MechantActivity : Serializable {
    var avatar: String? = null
    var successNum: Int = 0
    /**
     * Defaults to 0, while everydayInventory and totalInventory stay null when absent, so only
     * those two tell missing apart from zero.
     */
    var currentInventory: Int = 0
    var shopId: Int = 0
    var viewNum: Int = 0
    var id: Int = 0
    /**
     * Both amounts are doubles, while totalMoney below is a nullable Int.
     */
    var rebateMoney: Double = 0.0
    var requireMoney: Double = 0.0

    /**
     * 每日名额
     */
    var everydayInventory: Int? = null

    /**
     * 活动总投递次数
     */
    var totalInventory: Int? = null

    /**
     * 活动开始时间
     */
    var startDay: String? = null

    /**
     * 活动结束时间
     */
    var endDay: String? = null

    /**
     * 平台
     */
    var platformType: String? = null

    /**
     * 暂停状态
     */
    var pauseStatus: Int? = null

    /**
     * 进店时长
     */
    var enterShopNum: Int = 0

    /**
     * 当前状态
     */
    var status: Int? = null

    /**
     * 名称
     */
    var shopName: String? = null
    var type: String? = null
    var countAuditIng: Int = 0 // 待确认数量
    var countIng: Int = 0 // 进行中数量

    // 支付批次号
    var payBatchNo: String? = null

    /**
     * 总金额
     */
    var totalMoney: Int? = null

    /**
     * 时间段，使用 TimesListDeserializer 反序列化
     */
    @JSONField(deserializeUsing = TimesListDeserializer::class)
    var times: MutableList<String?>? = null
}
