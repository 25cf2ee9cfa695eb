/*
 * Loads the leader info from the service and passes the result to DeferredAction on the main
 * dispatcher. The companion handler takes such a result and either stores the info and picks the
 * button text in query, or shows the error message as a toast.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.widget.Toast
import com.belneno.android.ralberix.activity.DeferredAction
import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.android.ralberix.entity.LeaderInfo
import common.AppHelper
import kotlin.collections.A_2
import network.ApiResult

class LeaderSuccessAction(
    private val viewModel: LeaderViewModel,
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: LeaderViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    companion object {
        fun handleChiefInfoResult(result: ApiResult<*>, viewModel: LeaderViewModel) {
            if (result.isSuccess) {
                viewModel.leaderInfo.value = result.data as LeaderInfo?
                val info = viewModel.getLeaderInfo()
                // button text chosen by the leader status
                viewModel.query.value = when {
                    info == null -> ""
                    info.status == 1 &&
                            info.currentNum == info.targetNum -> "条件达成，点击成为合伙人"

                    info.status == 1 -> "继续邀请"
                    info.status == 4 -> "超时未达，重新申请"
                    info.status == 3 -> "立即申请"
                    else -> "继续邀请"
                }
            } else {
                A_2.d?.cancel()
                A_2.d = Toast.makeText(
                    AppHelper.appContext(),
                    result.message.toString(), Toast.LENGTH_SHORT
                )
                A_2.d?.show()
            }
        }
    }

    override suspend operator fun invoke() {
        val api = viewModel.api as ServiceAPI
        val result = api.getChiefInfo()
        viewModel.runOnMainDispatcher { DeferredAction(27, result, viewModel)() }
    }
}
