/*
 * Serializable shop entry for a platform: a selection flag, user shop and shop ids, business hours
 * text and a platform type string.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class PlateFormInfo : Serializable {
    var selected: Boolean? = null
    var userShopId: Int? = null
    var shopId: Int? = null
    var businessTime: String? = null
    var platformType: String? = null
}
