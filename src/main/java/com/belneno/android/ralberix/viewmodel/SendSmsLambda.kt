/*
 * Requests an SMS code using the phone number, type, captcha and the view model's requestId as the
 * image-captcha ID. An API failure goes to ViewModelInitializer with onFailure. A successful
 * response whose state is not "SUCCESS" goes to ViewModelCallbackAdapter with onFailure and then
 * refreshes requestId. "SUCCESS" goes to DelegatingCallback with onSuccess. The companion helpers
 * report a fixed captcha error, run onSuccess, or pass the server message (empty if null) to
 * onFailure.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.entity.SmsState
import com.belneno.android.ralberix.activity.ViewModelCallbackAdapter
import com.belneno.android.ralberix.ui.page.DelegatingCallback
import com.belneno.android.ralberix.utils.ViewModelInitializer
import network.ApiResult

/**
 * sendSms 协程
 */
class SendSmsLambda(
    private val viewModel: PhoneLoginViewModel,
    private val phone: String,
    private val smsType: String?,
    private val captcha: String,
    private val onFailure: (String) -> Unit,
    private val onSuccess: () -> Unit
) {
    suspend operator fun invoke() {
        val params = JSONObject().apply {
            put("phone", phone)
            // smsType may be null, and it is put into the request as-is.
            put("smsType", smsType)
            put("imgCaptchaUid", viewModel.requestId)
            put("captcha", captcha)
        }
        val result = viewModel.api.sendSms(params)
        if (result.isSuccess) {
            val state: SmsState? = result.data
            // A successful response with null data runs neither callback.
            state?.let {
                if (!"SUCCESS".equals(it.state)) {
                    viewModel.runSafely(ViewModelCallbackAdapter(5, onFailure))
                    // The request ID is renewed after a rejected attempt, so the next send uses a
                    // new image-captcha ID.
                    viewModel.refreshRequestId()
                } else {
                    viewModel.runSafely(DelegatingCallback(onSuccess, 16))
                }
            }
        } else {
            viewModel.runSafely(ViewModelInitializer(onFailure, result, 2))
        }
        // The log runs after whichever branch was taken.
        Log.i("AccountViewModel", "sendSms: result = $result")
    }

    companion object {
        @JvmStatic
        fun captchaError(onFailure: (String) -> Unit): Any? = run {
            onFailure("验证码错误")
        }

        @JvmStatic
        fun runSuccess(onSuccess: () -> Unit): Any? = run {
            onSuccess()
        }

        @JvmStatic
        fun onSmsResult(
            result: ApiResult<*>,
            onFailure: (String) -> Unit
        ): Any? = onFailure(result.message ?: "")
    }
}
