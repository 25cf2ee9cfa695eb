package com.belneno.android.ralberix.activity

/**
 * The kind numbers that the rule and rank-reward screens give their error handlers
 * (viewmodel.ErrorToastHandler, viewmodel.CallbackDispatcher) for a failed load. Each of these kinds
 * only prints the failure's stack trace.
 */
object EventId {
    /** RankRewardActivity's first load (CallbackDispatcher kind 0). */
    const val Init = 0

    /** RuleActivity "score" (ErrorToastHandler kind 25). */
    const val LoadScore = 25

    /** RuleActivity "withdrawal_rank" (ErrorToastHandler kind 26). */
    const val LoadWithdrawalRank = 26

    /** RuleActivity "sect_leader" (ErrorToastHandler kind 27). */
    const val LoadSectLeaderRule = 27

    /** RuleActivity "promotion" (ErrorToastHandler kind 28). */
    const val LoadPromotion = 28
}
