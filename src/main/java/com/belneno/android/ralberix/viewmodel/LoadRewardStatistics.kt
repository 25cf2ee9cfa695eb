/*
 * Fetches reward statistics from getMyRewardStatistics and, when the response carries data, copies
 * them into the view model's reward state. A response without data leaves the previous statistics
 * in place.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.belneno.android.ralberix.entity.RewardStatistics
import kotlinx.coroutines.flow.update
import network.ApiResult

internal class LoadRewardStatistics(
    private val viewModel: InviteRewardViewModel
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: InviteRewardViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke() {
        val api = viewModel.api
        val rewardStatsResult: ApiResult<RewardStatistics> = api.getMyRewardStatistics()
        Log.i(viewModel.tag, "getMyRewardStatistics: ${rewardStatsResult.getData()}")
        rewardStatsResult.getData()?.let { stats ->
            viewModel.rewardState.update { it.copy(rewardStatistics = stats) }
        }
    }
}
