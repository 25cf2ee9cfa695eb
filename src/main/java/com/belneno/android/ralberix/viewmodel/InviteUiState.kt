/*
 * Immutable state of the invite pages, updated by copying. Every field defaults to null, zero or
 * empty, so a fresh state shows nothing loaded. The three computed properties read other fields
 * rather than storing values.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.CurrentMonthStatistics
import com.belneno.android.ralberix.entity.InviteConfigV2
import com.belneno.android.ralberix.entity.RewardStatistics
import com.belneno.android.ralberix.entity.RuleText
import com.belneno.android.ralberix.entity.ShareUrl

/**
 * State of the invite pages (InviteRewardViewModel.rewardState): rule texts, the invite config,
 * reward statistics, the share link and this month's leader statistics.
 */
data class InviteUiState(
    val rule: RuleText? = null,
    val inviteConfig: InviteConfigV2? = null,
    val rewardStatistics: RewardStatistics? = null,
    val sectLeaderRule: RuleText? = null,
    val shareUrl: ShareUrl? = null,
    val rankRewardRule: RuleText? = null,
    val scoreRule: RuleText? = null,
    val rewardAmount: Double = 0.0,
    val rewardRecords: List<Any?> = emptyList(),
    val statisticsData: CurrentMonthStatistics? = null,
) {
    /** Rule texts the rule page reads for the "promotion" and "withdrawal_rank" types. */
    val promotionRule: RuleText? get() = rule
    /**
     * withdrawalRankRule is rankRewardRule under the rule page's type name, so loading
     * rankRewardRule fills both.
     */
    val withdrawalRankRule: RuleText? get() = rankRewardRule
    /** This month's statistics, as the invite-stats dialog reads them. */
    val currentMonthStatistics: CurrentMonthStatistics? get() = statisticsData
}
