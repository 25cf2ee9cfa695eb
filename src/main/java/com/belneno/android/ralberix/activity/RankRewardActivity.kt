/*
 * Builds the rank reward screen. It sets the Compose content, then starts a tracked rank fetch on
 * one view model and a reward refresh on a second one.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.fetchRank
import app.compose.ScreenContent

import androidx.activity.viewModels
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.RankRewardViewModel
import com.belneno.android.ralberix.viewmodel.CallbackDispatcher

/**
 * @Des 排行奖励
 */

class RankRewardActivity : BaseEventActivity() {

    /**
     * The public Lazy from viewModels also backs the private delegate below, so both reach the
     * same instance, created on first access.
     */
    val userViewModel = viewModels<RankRewardViewModel>()
    private val userViewModelDelegate: RankRewardViewModel by userViewModel
    val rankViewModel = viewModels<InviteRewardViewModel>()
    private val rankViewModelDelegate: InviteRewardViewModel by rankViewModel


    override fun initContent() {
        setContent {
            ScreenContent(22, this)
        }
        val viewModel = userViewModelDelegate
        viewModel.launchTracked(
            block = { viewModel.fetchRank() },
            onError = CallbackDispatcher(EventId.Init) as (Throwable) -> Unit
        )
        // The second view model is refreshed directly, without the tracked wrapper or an error
        // callback.
        rankViewModelDelegate.refreshRewards()
    }


}
