/*
 * Serializable pair of lists, shop categories and meal times, both null until assigned.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class MtAndSc : Serializable {
    var shopCategoryVOList: List<ShopCategoryVO>? = null
    var shopMealTimeListVO: List<MealTime>? = null
}
