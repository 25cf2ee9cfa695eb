/*
 * Serializable holder for a submitted scan's status, order number, total amount, paid time, shop
 * name and user id.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class SubmitScanContent : Serializable {
    var status = 0
    var tripartiteOrderNum: String? = null
    var totalMoney = 0.0
    var paidTime: String? = null
    var shopName: String? = null
    var userId: Any? = null
}
