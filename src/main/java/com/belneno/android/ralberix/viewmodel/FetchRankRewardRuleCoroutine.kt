/*
 * Loads the withdrawal_rank rule text into rewardState's rankRewardRule.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.belneno.android.ralberix.entity.RuleText
import kotlinx.coroutines.flow.update

/**
 * 获取排行榜奖励规则
 */
class FetchRankRewardRuleCoroutine(
    private val owner: InviteRewardViewModel,
) {

    suspend operator fun invoke() {
        val ret = owner.api.getRuleText("withdrawal_rank")
        Log.i(owner.tag, "getRankRewardRule: $ret")

        // Null data leaves rewardState unchanged, and update reapplies copy if the state changed
        // meanwhile, keeping the other fields.
        val dataFromServer = ret.data as RuleText?
        if (dataFromServer != null) {
            owner.rewardState.update {
                it.copy(rankRewardRule = dataFromServer)
            }
        }
    }
}
