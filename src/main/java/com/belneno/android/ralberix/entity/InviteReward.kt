/*
 * Serializable holder of invite and reward counts, split into running totals and today's figures,
 * with currentDay as nullable text.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

/**
 * 收益
 */
class InviteReward : Serializable {
    var userId: Int = 0
    var totalPlaceOrderNum: Int = 0
    var totalOneInvite: Int = 0
    var totalOneReward: Double = 0.0
    var totalInviteShopCount: Int = 0
    var todayOneInvite: Int = 0
    var todayInviteShopCount: Int = 0
    var todayOneReward: Double = 0.0
    var currentDay: String? = null
}
