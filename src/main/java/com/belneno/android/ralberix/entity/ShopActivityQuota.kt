/*
 * Serializable summary of one shop entry and its activity totals as mutable fields.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class ShopActivityQuota : Serializable {
    /**
     * Ids, status and text start as null, so readers must handle their absence.
     */
    var userShopId: Int? = null
    var id: Int? = null
    var shopName: String? = null
    var status: Int? = null
    var platformType: String? = null
    var businessTime: String? = null
    var createdTime: String? = null
    var auditReason: String? = null
    var auditTime: String? = null
    var deleteTime: String? = null
    var shopId: Int? = null
    var avatar: String? = null
    var predictedAuditTime: String? = null
    /**
     * Totals are non-null and start at 0, so an unset total reads as zero.
     */
    var activityCountIng: Int = 0
    var totalInventory: Int = 0
    var totalCurrentInventory: Int = 0
    var totalActivityCount: Int = 0
    var totalOrderIng: Int = 0
    var totalViewsNum: Int = 0
    var totalEnterShopNum: Int = 0
    var totalSuccessNum: Int = 0
    var totalRebateAmount: Int = 0
}
