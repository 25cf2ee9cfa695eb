/*
 * Submits a leader application through the view model's API. On success it starts a follow-up
 * action, then schedules the server's message as a toast and the caller's success callback; on
 * failure it schedules only an error toast. The class is itself a suspending function value, so it
 * can be passed wherever a suspend () -> Unit is expected, and invoking it just calls run.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import com.belneno.android.ralberix.APP
import network.ApiResult

class ApplyToBeLeader(
    private val viewModel: LeaderViewModel,
    private val onSuccess: () -> Unit = {},
) : suspend () -> Unit {
    /** ChiefApplyClickAction's call: the success action and the completion continuation (null). */
    constructor(viewModel: LeaderViewModel, onSuccess: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, onSuccess)

    override suspend fun invoke() = run()

    companion object {
        @JvmStatic
        fun showResultToast(result: ApiResult<*>?): Any? = run {
            val notice = result?.message.toString()
            kotlin.collections.A_2.d?.cancel()
            kotlin.collections.A_2.d = Toast.makeText(APP.instance, notice, Toast.LENGTH_SHORT).apply {
                show()
            }
        }

        @JvmStatic
        fun showErrorToast(result: ApiResult<*>?): Any? = run {
            val notice = result?.message.toString()
            kotlin.collections.A_2.d?.cancel()
            kotlin.collections.A_2.d = Toast.makeText(APP.instance, notice, Toast.LENGTH_SHORT).apply {
                show()
            }
        }
    }

    suspend fun run() {
        val result = viewModel.api.applyToBeLeader()
        if (result.isSuccess) {
            launchWithErrorHandler(viewModel, LeaderSuccessAction(viewModel))

            viewModel.runDelayed {
                showResultToast(result)
            }
            // The caller's success action (close the confirm dialog, show the next one) runs on
            // the main thread as well.
            viewModel.runDelayed { onSuccess() }

        } else {
            viewModel.runDelayed {
                showErrorToast(result)
            }
        }
    }

}
