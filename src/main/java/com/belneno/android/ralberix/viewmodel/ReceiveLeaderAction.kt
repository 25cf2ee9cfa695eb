/*
 * Asks the server to make the user a leader and passes the reply to onLeaderResult inside the view
 * model's withApi block. On success it runs onSuccess and then launches LeaderSuccessAction
 * through launchWithErrorHandler. In every case it shows the reply message as a short toast,
 * replacing the one stored in A_2.d.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import com.belneno.android.ralberix.APP
import kotlin.collections.A_2
import network.ApiResult

class ReceiveLeaderAction(
    private val leaderViewModel: LeaderViewModel,
    private val onSuccess: () -> Unit
) : suspend () -> Unit {
    override suspend fun invoke() {
        val ret = leaderViewModel.api.receiveToBeLeader()
        with(leaderViewModel) {
            withApi { onLeaderResult(ret, onSuccess, leaderViewModel) }
        }
    }

    companion object {
        @JvmStatic
        fun onLeaderResult(
            ret: ApiResult<*>,
            onSuccess: () -> Unit,
            leaderViewModel: LeaderViewModel
        ): Any? = run {
            if (ret.isSuccess) {
                // onSuccess runs before the follow-up action is launched.
                onSuccess()

                with(leaderViewModel) {
                    launchWithErrorHandler(LeaderSuccessAction(leaderViewModel))
                }
            }
            val msg = ret.message ?: ""
            A_2.d?.cancel()
            A_2.d = Toast.makeText(APP.context, msg, Toast.LENGTH_SHORT).also {
                it?.show()
            }
        }
    }
}
