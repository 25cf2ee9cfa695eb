/*
 * Fetches the current month's statistics through the view model's API. When data is returned, it
 * copies that data into the view model's rewardState. The class can be passed where a suspend ()
 * -> Unit is expected.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.belneno.android.ralberix.entity.CurrentMonthStatistics
import kotlinx.coroutines.flow.update

/**
 * 协程内部 currentMonthStatistics 请求
 */
class CurrentMonthStatsLambda(
    private val viewModel: InviteRewardViewModel
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: InviteRewardViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke() {
        val result = viewModel.api.currentMonthStatistics()
        Log.i(viewModel.tag, "currentMonthStatistics: $result")
        val stats: CurrentMonthStatistics? = result.data
        if (stats != null) {
            // update replaces the state atomically, and copy keeps every other field. A null data
            // leaves rewardState untouched.
            viewModel.rewardState.update { current ->
                current.copy(statisticsData = stats)
            }
        }
    }
}
