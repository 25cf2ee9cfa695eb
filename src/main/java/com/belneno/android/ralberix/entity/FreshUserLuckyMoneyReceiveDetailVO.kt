/*
 * Serializable record of one lucky-money receipt, pairing the receiver's nickname and avatar with
 * the amount received.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class FreshUserLuckyMoneyReceiveDetailVO : Serializable {
    /**
     * 用户名称
     */
    var nickname: String? = null

    /**
     * 头像
     */
    var avatar: String? = null

    /**
     * 领取金额(元)
     */
    var money: Double = 0.0
}
