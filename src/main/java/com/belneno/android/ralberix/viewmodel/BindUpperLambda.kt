/*
 * Sends a bind request with the invite id and subjectivity flag, adding the device id when there
 * is one. It then hands the response to the main dispatcher. On success it calls onSuccess and
 * shows a short success toast; otherwise it shows the server message. Before each new toast is
 * stored in A_2.d, the toast held there is cancelled, so only the latest one stays on screen.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.widget.Toast
import appcontext.AppContextProvider
import cn.jiguang.ab.r_2
import device.DeviceIdUtils
import helper.AppHelper
import kotlin.collections.A_2
import response.ViewModelContext

class BindUpperLambda(private val viewModel: InviteRewardViewModel,
                      private val id: String,
                      private val subjectivity: Boolean,
                      private val onSuccess: () -> Unit) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: InviteRewardViewModel, id: String, subjectivity: Boolean, onSuccess: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, id, subjectivity, onSuccess)

    override suspend operator fun invoke() {
        val params =  r_2.c(Unit).apply {
            put("inviteId", id)
            put("subjectivity", subjectivity)
        }
        val deviceId = DeviceIdUtils.getDeviceId(AppContextProvider.getContext())
        // An empty device id is left out of the request instead of being sent as an empty field.
        if (deviceId.isNotEmpty()) {
            params.put("deviceId", deviceId)
        }
        // The request runs in the calling coroutine, and only the result handling moves to the
        // main dispatcher, where the callback and toast run.
        val result = viewModel.api.bindUpper(params)
        viewModel.runOnMainDispatcher( {
            handleBindResult(result, onSuccess)
        })
    }

    private fun handleBindResult( // 私有辅助函数，处理API请求结果
        result: ViewModelContext<*>,
        onSuccess: () -> Unit
    ) {
        if (result.isSuccess) {
            // onSuccess runs before the success toast is created, so the caller's state changes
            // first.
            onSuccess()
            A_2.d?.cancel()
            A_2.d = Toast.makeText(AppHelper.getAppContext(), "绑定成功", Toast.LENGTH_SHORT)
            A_2.d?.show()
        } else {
            // A null message turns into an empty toast text.
            val message = result.message ?: ""
            A_2.d?.cancel()
            A_2.d = Toast.makeText(AppHelper.getAppContext(), "${message}", Toast.LENGTH_SHORT)
            A_2.d?.show()
        }
    }
}
