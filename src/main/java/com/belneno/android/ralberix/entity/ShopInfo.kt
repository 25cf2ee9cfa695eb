/*
 * Carries one shop's profile, location, activities, routes and opening times as a Serializable
 * data class, so it can be passed as one object.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

data class ShopInfo
/**
 * Only these parameters feed the generated equals, hashCode, toString and copy; avgPrice, set in
 * the body, is left out of them.
 */
constructor(
    var auditType: String? = null,
    var avatar: String? = null,
    var clickMonitorUrl: Any? = null,
    var deliveryDistance: String? = null,
    var impMonitorUrl: Any? = null,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var platformType: String? = null,
    var rebateMaxMoney: Int = 0,
    var shopActivityList: List<ShopActivity>? = null,
    var shopActivityRebateType: String? = null,
    var shopId: String? = null,
    var shopName: String? = null,
    var shopScore: String? = null,
    var signUid: String? = null,
    var tripartiteShopId: String? = null,
    var shopFloodList: List<HotGood>? = null,
    var address: String? = null,
    var minPriceTip: String? = null,
    var deliveryTimeTip: String? = null,
    var routeList: List<RouteItem>? = null,
    var businessTimeList: List<String>? = null
) : Serializable {
    /** The average spend per person, shown after "人均" on the shop card. */
    var avgPrice: String? = null
}
