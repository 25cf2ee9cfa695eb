/*
 * Serializable pair of nullable meal names: chineseName and mealName.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class MealTime : Serializable {
    var chineseName: String? = null
    var mealName: String? = null
}
