/*
 * Logs the user out through the API. On success it clears the user info state, the stored session
 * and the signing secret, then starts a further launch that hands LogoutSuccessCoroutine to the
 * error-handling launcher, which posts onSuccess to the main thread. On failure it toasts the
 * server message, or an empty text when there is none.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import com.belneno.android.ralberix.UserSession
import com.belneno.baseui.viewmodel.BaseViewModel

class LogoutCoroutine(private val viewModel: UserViewModel, private val onSuccess: () -> Unit) {
    class LogoutSuccessCoroutine(private val viewModel: UserViewModel, private val onSuccess: () -> Unit) : suspend () -> Unit {
        companion object {
            /** FactoryDispatchFunction 6: the success callback posted to the main thread. */
            @JvmStatic
            @JvmName("f")
            fun runOnSuccess(onSuccess: () -> Unit): Any? = onSuccess()
        }

        override suspend operator fun invoke() {
            BaseViewModel.runOnMain {
                onSuccess()
            }
        }
    }

    companion object {
        @JvmStatic
        @JvmName("g")
        fun logoutAndNavigate(viewModel: UserViewModel, onSuccess: () -> Unit): Any? = run {
            viewModel.launchWithErrorHandler(LogoutSuccessCoroutine(viewModel, onSuccess))
        }
    }
    suspend operator fun invoke() {
        val data = viewModel.api.loginOut()
        if (data.isSuccess) {
            // Local state is cleared before onSuccess is scheduled, so the callback runs with the
            // user already logged out.
            viewModel.userInfoState.value = null
            UserSession.instance.clearSession()
            UserSession.clearSignSecret()
            viewModel.launch { logoutAndNavigate(viewModel, onSuccess) }
        } else {
            BaseViewModel.runOnMain {
                ToastHelper.showToast(data.message ?: "")
            }
        }
    }
}
