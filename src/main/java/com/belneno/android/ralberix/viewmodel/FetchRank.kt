package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.android.ralberix.entity.RankReward
import kotlinx.coroutines.flow.update

/**
 * Loads the ranking-reward data.
 *
 * Non-null data replaces [RankRewardViewModel.rankRewardState] through a compare-and-set loop;
 * null data leaves the previous UI state unchanged.
 */
suspend fun RankRewardViewModel.fetchRank() {
    val ret = (api as ServiceAPI).getRank()
    Log.i(tag, "getRank: ret = $ret")
    val nullableData: RankReward? = ret.data
    // A null payload is skipped, so a failed or empty response keeps the ranking shown before.
    if (nullableData != null) {
        // update retries its lambda on contention, and since the lambda ignores the old value the
        // last writer wins.
        rankRewardState.update { nullableData }
    }
}
