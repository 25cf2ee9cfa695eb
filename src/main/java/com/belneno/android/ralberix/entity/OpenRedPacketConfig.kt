/*
 * Serializable pair of red packet settings held as strings, empty rather than null.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class OpenRedPacketConfig : Serializable {
    var luckyMoneyBatchMinNum: String = ""
    var luckyMoneyBigMoney: String = ""
}
