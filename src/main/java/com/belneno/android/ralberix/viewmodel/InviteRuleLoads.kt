/*
 * Suspend extensions that each build one rule loader over the same InviteRewardViewModel and await
 * it at once. Calling two of them runs them one after the other.
 */
package com.belneno.android.ralberix.viewmodel

/**
 * The rule loads RuleActivity starts by name (`viewModel.loadScore()` ...): each runs the
 * first commit's loader for that rule type.
 */
suspend fun InviteRewardViewModel.loadScore() = FetchScoreRuleCoroutine(this)()

suspend fun InviteRewardViewModel.loadWithdrawalRank() = FetchRankRewardRuleCoroutine(this)()

suspend fun InviteRewardViewModel.loadSectLeaderRule() = SectLeaderRuleLoader(this)()

/** The "promotion" rule page shows the invite rule (InviteUiState.rule). */
suspend fun InviteRewardViewModel.loadPromotion() = InviteRuleContinuation(this).invoke()
