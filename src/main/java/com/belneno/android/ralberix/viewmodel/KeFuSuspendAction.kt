/*
 * Requests a switch to a human agent in a coroutine, then hands the result to a static handler on
 * the main dispatcher. A successful result with data goes to the caller's onSuccess. A failed
 * result, or one with missing data, shows a short toast with the server message or a fixed
 * fallback text. The toast is kept in a shared field, so each new toast first cancels the previous
 * one.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.util.Log
import android.widget.Toast
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.entity.Artificial
import kotlin.collections.A_2
import network.ApiResult

class KeFuSuspendAction(
    val viewModel: ChatViewModel,
    val onSuccess: (Artificial) -> Unit
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: ChatViewModel, onSuccess: (Artificial) -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, onSuccess)

    override suspend operator fun invoke() {
        val result = viewModel.api.artificial()
        Log.i(viewModel.logTag, "artificial: ret =  $result")
        // The handler calls UI callbacks and shows toasts, so it runs on the main dispatcher
        // instead of the calling coroutine.
        viewModel.runOnMainDispatcher {
            onArtificialResult(result, onSuccess, viewModel)
        }
    }

    companion object {
        @JvmStatic
        @JvmName("handleResult")
        fun onArtificialResult(
            result: ApiResult<Artificial>, onSuccess: (Artificial) -> Unit,
            viewModel: ChatViewModel
        ): Any? = run {
            // Success with null data and outright failure take the same toast path; only success
            // with data reaches onSuccess.
            if (result.isSuccess) {
                if (result.data != null) {
                    onSuccess(
                        result.data
                    )
                } else {
                    A_2.d?.cancel()
                    A_2.d = Toast.makeText(
                        APP.instance.appContext(),
                        result.message ?: "转人工失败，请稍后重试",
                        Toast.LENGTH_SHORT
                    )
                    A_2.d?.show()
                }

            } else {
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(
                        APP.instance.appContext(),
                        result.message ?: "转人工失败，请稍后重试",
                        Toast.LENGTH_SHORT
                    )
                A_2.d?.show()
            }
        }
    }
}
