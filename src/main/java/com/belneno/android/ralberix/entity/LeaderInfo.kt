/*
 * Serializable record of a leader task's progress, currentNum toward targetNum, with status,
 * expiry text and two reward status codes.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class LeaderInfo : Serializable {

    var status: Int = 0
    var userId: Int = 0
    var currentNum: Int = 0
    var targetNum: Int = 0
    var invalidTime: String = ""

    // 奖励提现状态
    var rewardWithdrawalStatus: Int = 0

    // 新人拉新任务状态
    var rewardFreshTaskStatus: Int = 0

    /**
     * Leaves out both reward status fields.
     */
    override fun toString(): String {
        return "LeaderInfo(status=$status, userId=$userId, currentNum=$currentNum, targetNum=$targetNum, invalidTime='$invalidTime')"
    }
}
