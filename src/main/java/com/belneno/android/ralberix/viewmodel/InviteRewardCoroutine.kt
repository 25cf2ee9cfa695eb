/*
 * Loads the invite reward configuration from the view model's API and passes it to a callback
 * through runOnMain, logging the outcome. The three-argument constructor stores the view model and
 * callback. invoke hands them to invokeSuspend, which delivers the reward info via
 * handleRewardInfo. invoke needs both fields set by that constructor, since it asserts they are
 * non-null.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import com.belneno.android.ralberix.entity.SectLeaderRewardInfo
import app.util.AppLog

class InviteRewardCoroutine() : suspend () -> Unit {
    private var viewModel: LocationViewModel? = null
    private var onSuccess: ((rewardInfo: SectLeaderRewardInfo) -> Unit)? = null

    /** The compiled call (the partner tips loader) passes the view model, the callback and the completion continuation (null). */
    constructor(viewModel: LocationViewModel, onSuccess: (rewardInfo: SectLeaderRewardInfo) -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this() {
        this.viewModel = viewModel
        this.onSuccess = onSuccess
    }

    override suspend fun invoke() = invokeSuspend(viewModel!!, onSuccess!!)

    fun handleRewardInfo(onSuccess : (rewardInfo: SectLeaderRewardInfo) -> Unit,rewardInfo : SectLeaderRewardInfo){
        onSuccess.invoke(rewardInfo)
    }

    /**
     * Returns early, logging the result and its message, when the response has no data or the data
     * has no inviteConfig, so onSuccess runs only when a reward config is present.
     */
    suspend fun invokeSuspend(viewModel : LocationViewModel, onSuccess : (rewardInfo: SectLeaderRewardInfo) -> Unit) {
        val result = viewModel.api.getConfig("InviteConfig")
        val data = result.data
        if (data == null) {
            AppLog.debug("---getRewardConfig--result is $result")
            AppLog.debug("--getRewardConfig---result is ${result.message}")
            return
        }
        val rewardInfo = data.inviteConfig
        if (rewardInfo == null) {
            AppLog.debug("---getRewardConfig--result is $result")
            AppLog.debug("--getRewardConfig---result is ${result.message}")
            return
        }
        // The callback is handed to runOnMain before the debug logging below, which prints the
        // rule fields and each entry of a non-null rewardRuleList.
        viewModel.runOnMain { handleRewardInfo(onSuccess,rewardInfo) }
        AppLog.debug("------------getConfig() InviteConfig = $rewardInfo")
        AppLog.debug("-------InviteConfig " + rewardInfo.sectLeaderRewardRule)
        val rules: List<String>? = rewardInfo.rewardRuleList
        if (rules != null) {
            for (item in rules) {
                AppLog.debug("------rewardRuleList item  = $item")
            }
        }
        AppLog.debug("---getRewardConfig--result is $result")
        AppLog.debug("--getRewardConfig---result is ${result.message}")
    }
}
