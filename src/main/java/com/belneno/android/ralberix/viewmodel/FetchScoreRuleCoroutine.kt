/*
 * Loads the score_rule rule text into rewardState's scoreRule.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.belneno.android.ralberix.entity.RuleText
import kotlinx.coroutines.flow.update

/**
 * 获取积分规则
 */
class FetchScoreRuleCoroutine(
    private val owner: InviteRewardViewModel,
) {

    suspend operator fun invoke() {
        val ret = owner.api.getRuleText("score_rule")
        Log.i(owner.tag, "getScoreRule: $ret")

        // Null data leaves scoreRule as it was, and the other fields survive because only
        // scoreRule is copied over.
        val dataFromServer = ret.data as RuleText?
        if (dataFromServer != null) {
            owner.rewardState.update {
                it.copy(scoreRule = dataFromServer)
            }
        }
    }
}
