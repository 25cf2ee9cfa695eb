/*
 * Fetches the rule text stored under "sect_leader" and logs the answer. When the answer's data is
 * non-null, it copies it into rewardState's sectLeaderRule; null data leaves the state unchanged.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

class SectLeaderRuleLoader(private val viewModel: InviteRewardViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.api.getRuleText("sect_leader")
        Log.i(viewModel.tag, "getSectLeaderRule: $result")
        result.data?.let { rule ->
            viewModel.rewardState.update { it.copy(sectLeaderRule = rule) }
        }
    }
}
