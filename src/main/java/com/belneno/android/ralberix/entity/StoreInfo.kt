/*
 * Serializable, mutable store record whose fields all start null. It nests ShopRoute values and a
 * mutable PromotionActivity list, and those objects must also be serializable for the record to
 * serialize.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

@Suppress("SpellCheckingInspection")
class StoreInfo : Serializable {
    var signUid: String? = null
    var auditType: String? = null
    var rebateMaxMoney: Double? = null
    var shopName: String? = null
    var address: String? = null
    var shopScore: String? = null
    /**
     * Coordinates are nullable Doubles, so a missing value stays null instead of 0.
     */
    var lon: Double? = null
    var lat: Double? = null
    var avatar: String? = null
    var deliveryTimeTip: String? = null
    var deliveryDistance: String? = null
    var minPriceTip: String? = null
    var monthSaleNumStr: String? = null
    var shopId: String? = null
    var tripartiteShopId: String? = null
    var enterShopApp: ShopRoute? = null
    var enterShopWeChatApp: ShopRoute? = null
    var shopActivityRebateType: String? = null
    var platformType: String? = null
    /**
     * Typed as Any?, so the record serializes only when the assigned object is serializable.
     */
    var shopFloodList: Any? = null
    var shopActivityList: MutableList<PromotionActivity>? = null
}
