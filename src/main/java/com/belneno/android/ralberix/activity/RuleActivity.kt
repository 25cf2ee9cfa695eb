/*
 * Shows a rule screen chosen by the "rule" intent extra. Each known value starts a tracked load on
 * the shared view model with its own error event id and sets a fixed title. Compose content is
 * then set with that title and the raw type. A missing or unknown value starts no load and leaves
 * the title empty, yet the screen is still built.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.loadPromotion
import com.belneno.android.ralberix.viewmodel.loadSectLeaderRule
import com.belneno.android.ralberix.viewmodel.loadWithdrawalRank
import com.belneno.android.ralberix.viewmodel.loadScore

import androidx.activity.viewModels
import com.belneno.android.ralberix.viewmodel.ErrorToastHandler
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel

/**
 * @描述 规则
 */

class RuleActivity : BaseEventActivity() {
    /**
     * One view model instance serves every rule type; only the load function called on it differs.
     */
    private val ruleViewModelDelegate: InviteRewardViewModel by viewModels()

    override fun initContent() {
        // Stays empty unless one of the branches below assigns it.
        var title = ""
        // A missing extra becomes an empty string, which no branch matches.
        val type = intent.getStringExtra("rule") ?: ""
        when (type) {
            "score" -> {
                val viewModel = ruleViewModelDelegate
                // Errors go to a handler tagged with this branch's event id; the other three
                // branches follow the same pattern.
                viewModel.launchTracked(
                    block = { viewModel.loadScore() },
                    onError = ErrorToastHandler(EventId.LoadScore)
                )
                title = "信誉分规则"
            }

            "withdrawal_rank" -> {
                val viewModel = ruleViewModelDelegate
                viewModel.launchTracked(
                    block = { viewModel.loadWithdrawalRank() },
                    onError = ErrorToastHandler(EventId.LoadWithdrawalRank)
                )
                title = "提现阶梯奖励规则"
            }

            "sect_leader" -> {
                val viewModel = ruleViewModelDelegate
                viewModel.launchTracked(
                    block = { viewModel.loadSectLeaderRule() },
                    onError = ErrorToastHandler(EventId.LoadSectLeaderRule)
                )
                title = "合伙人规则"
            }

            "promotion" -> {
                val viewModel = ruleViewModelDelegate
                viewModel.launchTracked(
                    block = { viewModel.loadPromotion() },
                    onError = ErrorToastHandler(EventId.LoadPromotion)
                )
                title = "推广规则"
            }
        }
        // Runs after the when block, so title already holds its final value when the content reads
        // it.
        setContent {
            // ScreenComposable returns a composable lambda, which is invoked at once inside the
            // content block.
            ScreenComposable(title, type, this)()
        }
    }

}
