/*
 * Both reward claims build an ActivityAction for this activity with a kind number and run it at
 * once. Only the kind differs.
 */
package com.belneno.android.ralberix.activity

/**
 * The two reward claims of the leader page (SectLeaderRewardContent's reward items): the same
 * requests as the page's ActivityAction kinds 1 (withdrawal reward) and 2 (fresh-task reward).
 */
fun ChiefApplyActivity.onRewardWithdraw() {
    ActivityAction(this, 1).invoke()
}

fun ChiefApplyActivity.onRewardFreshTask() {
    ActivityAction(this, 2).invoke()
}
