/*
 * Holds the invite reward screen as one immutable snapshot. It covers reward and monthly
 * statistics, both invite configs, four rule texts, red packet results and the share url. Counts
 * start at zero, increaseMoney starts at 0.0, bigRedData starts empty and every other field starts
 * null.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.CurrentMonthStatistics
import com.belneno.android.ralberix.entity.InviteConfigV2
import com.belneno.android.ralberix.entity.RewardStatistics
import com.belneno.android.ralberix.entity.RuleText
import com.belneno.android.ralberix.entity.ShareUrl

data class UiState(
    val rewardStatistics: RewardStatistics? = null,
    val count: Int = 0,
    val inviteConfig: Any? = null,
    val inviteConfigV2: InviteConfigV2? = null,
    val currentMonthStatistics: CurrentMonthStatistics? = null,
    val rule: RuleText? = null,
    val rankRewardRule: RuleText? = null,
    val scoreRule: RuleText? = null,
    val promotionRule: RuleText? = null,
    val openRedPacketResult: Any? = null,
    val openRedPacketNickname: String? = null,
    val increasedCount: Int = 0,
    val increaseMoney: Double? = 0.0,
    val bigRedData: List<Any> = emptyList<Any>(),
    val remaininCount: Int = 0,
    val currentTotalMoney: Double? = null,
    val shareUrl: ShareUrl? = null
)
