/*
 * Binds a phone number to a shop platform. invoke posts the phone and platform type, hands the
 * result to the main dispatcher for display, then runs the caller's callback. handleResult records
 * the phone and shows a toast.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.ui.page.ViewModelActionLambda
import com.alibaba.fastjson2.JSONObject
import android.widget.Toast
import kotlin.collections.A_2
import network.ApiResult
import util.AppHelper

class SendSmsCoroutine(
    private val viewModel: BindPhoneViewModel,
    private val callback: () -> Unit,
    private val phone: String,
    private val platform: String,
) {
    suspend fun invoke() {
        val json = JSONObject().apply {
            put("phone", phone)
            put("shopPlatformType", platform)
        }
        val result = viewModel.api.boundPhone(json)
        viewModel.runOnMainDispatcher(ViewModelActionLambda(result, 4, viewModel, phone))
        // Runs right after the result is dispatched, whether binding succeeded or not.
        callback.invoke()
    }

    companion object {
        @JvmStatic
        fun handleResult(result: ApiResult<*>, viewModel: BindPhoneViewModel, phone: String): Any? = run {
            if (result.isSuccess) {
                viewModel.shopActivityUid.value = phone
                // Any toast stored in this field is cancelled and replaced, so only the newest
                // message stays on screen.
                A_2.d?.cancel()
                A_2.d = Toast.makeText(AppHelper.context,"绑定成功",Toast.LENGTH_SHORT)
                A_2.d?.show()
            } else {
                val msg = result.message
                A_2.d?.cancel()
                // A null message is shown as the text "null".
                A_2.d = Toast.makeText(AppHelper.context,msg.toString(),Toast.LENGTH_SHORT)
                A_2.d?.show()

            }
        }
    }
}
