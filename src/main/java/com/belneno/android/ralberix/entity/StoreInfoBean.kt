/*
 * Serializable store record with id, name, address, category, coordinates, count and meal time;
 * unset numbers default to zero.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

data class StoreInfoBean(
    var userShopId: Int = 0,
    var name: String? = null,
    var address: String? = null,
    var shopCategorySystemId: Int? = 0,
    var lat: Double = 0.0,
    var lon: Double = 0.0,
    var count: Int = 0,
    var mealTime: String? = null
) : Serializable
