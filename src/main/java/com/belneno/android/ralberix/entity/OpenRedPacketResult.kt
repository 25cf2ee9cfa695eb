/*
 * Serializable outcome of opening red packets: a detail list, empty by default, plus totals
 * starting at zero.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class OpenRedPacketResult : Serializable {
    var freshUserLuckyMoneyReceiveDetailVOList: List<FreshUserLuckyMoneyReceiveDetailVO> = listOf()
    var total: Int = 0
    var totalMoney: Double = 0.0
}
