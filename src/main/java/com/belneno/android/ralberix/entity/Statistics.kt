/*
 * DpOffsetLayer subclass of totals: the counts are Ints starting at zero, and the money-like
 * totals are nullable strings starting empty.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

@Suppress("SpellCheckingInspection")
class Statistics : DpOffsetLayer() {
    var totalOrderNum: Int = 0
    var totalPlaceOrderNum: Int = 0
    var totalSignNum: Int = 0
    var totalCashback: String? = ""
    var totalOneInvite: String? = ""
    var totalOneReward: String? = ""
    var totalWithdrawalMoney: String? = ""
}
