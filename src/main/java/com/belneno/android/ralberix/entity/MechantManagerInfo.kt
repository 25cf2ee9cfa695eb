/*
 * Serializable container for a merchant's shop lists grouped by audit state, with helpers that
 * join a new batch onto one stored list. Each add method builds a new list with plus and leaves
 * the stored field unchanged. It returns null when either the incoming data or the stored list is
 * null.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class MechantManagerInfo : Serializable {
    var shopNum: PlateFormData? = null

    // 商家申请失败的列表
    var userShopAuditFailByPlatformType: MutableList<ShopActivityQuota?>? = null

    // 已删除的店铺
    var userShopInfoForDeleted: MutableList<ShopActivityQuota?>? = null

    // 待确认的活动列表
    var userShopAuditByPlatformType: MutableList<ShopActivityQuota?>? = null
    var shopTotalInfoVO: ShopTotalInfoVO? = null

    /**
     * Example: stored [a, b] and data [c] give [a, b, c]; duplicates are kept, and null data or a
     * null stored list gives null.
     */
    fun addShopAudit(data: MutableList<ShopActivityQuota?>?): List<ShopActivityQuota?>? {
        if (null != data) {
            val audit = userShopAuditByPlatformType
            if (null != audit) {
                return audit.plus(data)
            }
        }
        return null
    }

    fun addShopAuditFail(data: MutableList<ShopActivityQuota?>?): List<ShopActivityQuota?>? {
        if (null != data) {
            val auditFail = userShopAuditFailByPlatformType
            if (null != auditFail) {
                return auditFail.plus(data)
            }
        }
        return null
    }

    fun addShopDelete(data: MutableList<ShopActivityQuota?>?): List<ShopActivityQuota?>? {
        if (null != data) {
            val deleted = userShopInfoForDeleted
            if (null != deleted) {
                return deleted.plus(data)
            }
        }
        return null
    }

    /**
     * Reads shopTotalInfoVO.shopActivityQuotaForIngs, so a null shopTotalInfoVO also yields null.
     */
    fun addShopPass(data: MutableList<ShopActivityQuota?>?): List<ShopActivityQuota?>? {
        if (null != data) {
            val totalInfo = shopTotalInfoVO
            if (null != totalInfo) {
                val passed = totalInfo.shopActivityQuotaForIngs
                if (null != passed) {
                    return passed.plus(data)
                }
            }
        }
        return null
    }
}
