/*
 * Serializable form of an activity to publish; every scalar is a nullable string, and times is a
 * nullable list of strings.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class ActivityPubNeed : Serializable {
    var shopId: String? = null
    var type: String? = null
    var requireMoney: String? = null
    var rebateMoney: String? = null
    var startDay: String? = null
    var endDay: String? = null
    var everydayNum: String? = null
    var totalNum: String? = null
    var times: List<String>? = null
}
