/*
 * One activity record; numeric fields default to zero, text fields to null.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class ActivityItem : DpOffsetLayer() {
    var activityId = 0
    var startDay: String? = null
    var endDay: String? = null
    var times: String? = null
    var everydayInventory = 0
    var requireMoney = 0.0
    var rebateMoney = 0.0
    /**
     * Typed Any?, so its runtime type must be checked before use.
     */
    var shopId: Any? = null
    var shopName: String? = null
    var totalInventory = 0
    var type: String? = null
    var platformType: String? = null
}
