/*
 * Sends the account-cancellation confirmation and routes the outcome to the caller's callbacks.
 * invoke builds a JSON body from the SMS code, the captcha request id, the image captcha and the
 * session phone, then calls the cancel endpoint. It then either clears the session and schedules
 * onSuccess, or dispatches onFailure. The companion helpers launch or directly invoke those
 * callbacks.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.activity.DeferredAction
import com.belneno.android.ralberix.ui.page.DelegatingCallback
import com.alibaba.fastjson2.JSONObject
import util.toRequestBody

class ConfirmCancelAccountContinuation(
    private val viewModel: CancelAccountViewModel,
    private val code: String,
    private val imageCode: String,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit,
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: CancelAccountViewModel, code: String, imageCode: String, onSuccess: () -> Unit, onFailure: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, code, imageCode, onSuccess, onFailure)

    override suspend fun invoke() {
        val json = JSONObject().apply {
            val codeLength = code.length
            val requestIdField = viewModel.requestId
            val mobileIdCode = imageCode
            val userInfoCompat = UserSession.userInfoState.value
            val phone = userInfoCompat?.phone
            // Elvis binds tighter than the comparison, so this is (length or 0) > 0: true only for
            // a non-empty phone, false when the user or phone is null.
            val mobileLength = phone?.length?:0>0

            put("telephone", if (mobileLength) UserSession.userInfoState.value?.phone else null)
            // An empty SMS code is put as a null value rather than an empty string.
            put("code", if (codeLength > 0) code else null)
            put("imgCaptchaUid", requestIdField)
            put("imgCaptcha", mobileIdCode)
        }
        val result = viewModel.api.confirmCancelAccount(json.toRequestBody())
        if(result.isSuccess) {
            // The session and sign secret are cleared before onSuccess is scheduled, so the
            // callback runs against a signed-out state.
            UserSession.instance.clearSession()
            UserSession.clearSignSecret()
            viewModel.launch { DeferredAction(20, viewModel, onSuccess)() }
        } else {
            viewModel.runOnMainDispatcher(DelegatingCallback(onFailure,17))
        }
    }

    class CancelAccountSuccessContinuation(
        private val viewModel: CancelAccountViewModel,
        private val onSuccess: () -> Unit,
    ) {
        suspend fun invoke() {
            viewModel.runOnMainDispatcher(DelegatingCallback(onSuccess,18))
        }
    }
    companion object {
        @JvmStatic
        fun launchSuccessCallback(viewModel: CancelAccountViewModel, onSuccess: () -> Unit) {
            val continuation = CancelAccountSuccessContinuation(viewModel, onSuccess)
            // Wraps onSuccess so it is dispatched from a coroutine started by the view model's
            // error-handling launcher.
            viewModel.launchWithErrorHandler(continuation::invoke)
        }

        @JvmStatic
        fun runFailureCallback(onFailure: () -> Unit) {
            onFailure.invoke()
        }

        @JvmStatic
        fun runSuccessCallback(onSuccess: () -> Unit) {
            onSuccess.invoke()
        }
    }
}
