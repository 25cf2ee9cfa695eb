/*
 * Fetches the invite reward statistics, stores them in the view model's inviteReward holder, then
 * runs the caller's callback on the main dispatcher.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import com.belneno.android.ralberix.entity.InviteReward
import util.unwrap

object InviteRewardLoader {

    suspend fun load(
        viewModel: InviteViewModel,
        onCallback: () -> Unit,
    ) {
        val ret = viewModel.api.rewardStatics().unwrap<InviteReward>()
        viewModel.inviteReward.value = ret
        viewModel.runOnMainDispatcher {
            onCallback()
        }
    }
}
