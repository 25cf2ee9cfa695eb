/*
 * Describes a promotion inside a shop, with rebate amounts, inventory counts, a start time and a
 * list of time strings, and turns "HH:mm:ss" text into TimeOfDay values.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import time.TimeOfDay

/**
 * 店铺内活动
 */
data class ShopActivity(
    var activityId: String? = null, //活动ID
    var estimateRebateMoney: Double? = 0.0,
    var hallBtn: HallBtn? = null,
    var inventory: Int = 0,
    var rebateMoneyRate: Double? = null,
    var rebateRate: Boolean = false,
    var requireMoney: Double? = 0.0,
    var startTime: String? = null,
    var times: List<String>? = null,
    var totalInventory: Int = 0,
    var type: String? = null,
    var userId: String? = null,

    /**
     * 当前活动描述
     */
    var specialContent: String? = null
) : Serializable {

    /**
     * The pattern needs two digits per part, so "14:30:05" gives TimeOfDay(14, 30, 5), while
     * "9:05:00" or "25:00:00" fails to parse and falls back to TimeOfDay(0, 0, 0).
     */
    fun parseTime(timeStr: String): TimeOfDay {
        return try {
            val formatter = DateTimeFormatter.ofPattern("HH:mm:ss")
            val localTime = LocalTime.parse(timeStr, formatter)
            TimeOfDay(localTime.hour, localTime.minute, localTime.second)
        } catch (e: Exception) {
            // 处理错误格式的备用方案
            TimeOfDay(0, 0, 0)
        }
    }

}
