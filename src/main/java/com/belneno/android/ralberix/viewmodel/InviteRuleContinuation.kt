/*
 * Loads the invite rule text from the API, logs the raw result, and writes the text into the
 * reward state's rule field.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

class InviteRuleContinuation(
    private val viewModel: InviteRewardViewModel,
) {
    suspend fun invoke() {
        val state = viewModel.rewardState
        val result = viewModel.api.getRuleText("invite_rule")
        Log.i(viewModel.tag,"getInviteRule: $result")
        // A null payload leaves the existing rule untouched.
        result.data?.let { rule ->
            state.update {
                it.copy(rule = rule)
            }
        }
    }
}
