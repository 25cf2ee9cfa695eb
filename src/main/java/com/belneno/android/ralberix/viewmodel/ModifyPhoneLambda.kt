/*
 * Changes the account's phone number by sending the number and verification code as JSON to
 * modifyPhone. The result is passed with onSuccess and 1 to ViewModelInitializer through
 * runSafely. The companion onResult hands the server message (empty if null) to onSuccess on
 * success, and shows it as a toast on failure.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.utils.ViewModelInitializer
import common.AppHelper
import kotlin.collections.ToastHolder
import network.ApiResult

/**
 * modifyPhone 协程
 */
class ModifyPhoneLambda(
    private val viewModel: PhoneLoginViewModel,
    private val phone: String,
    private val code: String,
    private val onSuccess: (String) -> Unit
) {
    suspend operator fun invoke() {
        val params = JSONObject()
        params.put("telephone", phone)
        params.put("code", code)
        val result = viewModel.api.modifyPhone(params)
        viewModel.runSafely(
            ViewModelInitializer(result, onSuccess, 1)
        )
    }

    companion object {
        @JvmStatic
        fun onResult(
            result: ApiResult<*>,
            onSuccess: (String) -> Unit
        ): Any? = run {
            if (result.isSuccess) {
                onSuccess(result.message ?: "")
            } else {
                // Unlike the success branch, a null message here becomes the text "null" through
                // Kotlin's nullable toString.
                val msg = result.message.toString()
                // Cancelling the held toast lets this one replace any toast still showing.
                ToastHolder.toast?.cancel()
                ToastHolder.toast = Toast.makeText(AppHelper.appContext(), msg, Toast.LENGTH_SHORT)
                ToastHolder.toast?.show()
            }
        }
    }
}
