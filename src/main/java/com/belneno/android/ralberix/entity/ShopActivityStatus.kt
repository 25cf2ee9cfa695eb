/*
 * Holds one shop activity's status row as mutable DpOffsetLayer fields; counts start at 0, text at
 * null.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class ShopActivityStatus : DpOffsetLayer() {
    var avatar: String? = null
    var countAuditIng: Int = 0
    var countIng: Int = 0
    var currentInventory: Int = 0
    var rebateMoney: Int = 0
    var requireMoney: Int = 0
    var shopId: Int = 0
    /**
     * Status is a bare Int, starting at 0 like the counts.
     */
    var status: Int = 0
    var times: String? = null
    var type: String? = null
    var id: Int = 0
    var shopName: String? = null
    var startDay: String? = null
    var endDay: String? = null
    var successNum: Int = 0
    var viewNum: Int = 0
    var enterShopNum: Int = 0
}
