/*
 * Claims a fresh task by id through the api, then on the main scope shows a toast with the error
 * message if the call failed, and calls onResult either way.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import kotlin.collections.A_2
import network.ApiResult
import util.appContext

class ReceiveFreshTask(
    private val viewModel: WeChatMoneyViewModel,
    private val id: String,
    private val onResult: () -> Unit,
) {

    suspend fun run() {
        val ret = viewModel.api.receiveFreshTask(id)
        viewModel.mainScope {
            handleReceiveResult(ret, onResult)
        }
    }

    companion object {

        @JvmStatic
        @JvmName("f")
        fun handleReceiveResult(ret: ApiResult<*>, onResult: () -> Unit): Any? = run {
            if (!ret.isSuccess) {
                // A null message still shows a toast, just an empty one.
                val message = ret.message ?: ""
                // Cancel the toast still on screen before showing the new one
                A_2.d?.cancel()
                val toast = Toast.makeText(appContext(), message, Toast.LENGTH_SHORT)
                A_2.d = toast
                toast?.show()
            }
            // onResult runs on success and on failure alike, so it carries no outcome to the
            // caller.
            onResult()
        }
    }
}
