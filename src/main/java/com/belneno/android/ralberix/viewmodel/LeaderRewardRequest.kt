/*
 * Invoking the instance requests a leader reward of the given type from the view model's service
 * and shows the result message as a toast on the main thread. On success it also asks the view
 * model to reload leader info.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.widget.Toast
import com.alibaba.fastjson2.JSONObject
import kotlin.collections.ToastHolder
import network.ApiResult
import util.AppContext
import app.util.AppLog

/**
 * 领取组长奖励请求流程。
 */
class LeaderRewardRequest(
    private val rewardType: String,
    private val viewModel: LeaderViewModel
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(rewardType: String, viewModel: LeaderViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(rewardType, viewModel)

    companion object {
        /** ViewModelFactorySupplier 6 (the compiler's second copy of the same toast). */
        @JvmStatic
        fun showResultToastCopy(result: ApiResult<*>): Any? = showResultToast(result)

        @JvmStatic
        fun showResultToast(result: ApiResult<*>): Any? = run {
            val text = result.message.orEmpty()
            ToastHolder.lastToast?.cancel()
            ToastHolder.lastToast = Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT).apply { show() }
        }
    }

    override suspend operator fun invoke() {
        val params = JSONObject()
        params["rewardType"] = rewardType
        AppLog.w("-------getLeaderReward type is $rewardType param is $params")
        val result = viewModel.service.getLeaderReward(params)
        if (result.isSuccess) {
            // Leader info is reloaded only after a successful request; the failure branch below
            // just shows the message.
            viewModel.launchWithErrorHandler {
                viewModel.loadLeaderInfo()
            }
            viewModel.runOnMain { showResultToast(result) }
        } else {
            viewModel.runOnMain { showResultToast(result) }
        }
    }
}
