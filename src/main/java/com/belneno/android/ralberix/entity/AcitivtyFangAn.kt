/*
 * Open, serializable holder for one activity plan; every field is nullable and stays null until
 * set.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

open class AcitivtyFangAn : Serializable {
    var name: String? = null
    var type: String? = null
    var requireMoney: Int? = null
    var rebateMoney: Int? = null
    var days: Int? = null
    var everydayInventory: Int? = null
    var times: String? = null
}
