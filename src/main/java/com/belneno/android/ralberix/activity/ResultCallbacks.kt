/*
 * Routes request results to success or failure callbacks and shows the backend message as a toast
 * on failure. Both objects share showResultMessage, which keeps one toast in A_2.d so that a new
 * message replaces the old one instead of queuing behind it. The settings variant also accepts
 * values that are not an ApiResult and treats them as success.
 */
package com.belneno.android.ralberix.activity

import android.widget.Toast
import app.util.AppContextHolder
import com.belneno.android.ralberix.viewmodel.SettingViewModel
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import kotlin.collections.A_2
import network.ApiResult

/** Shows the backend's message, replacing the toast still showing (as the view models do). */
private fun showResultMessage(result: ApiResult<*>) {
    // Cancelling the held toast first means only the newest message is on screen.
    A_2.d?.cancel()
    val toast = Toast.makeText(AppContextHolder.getContext(), result.message ?: "", Toast.LENGTH_SHORT)
    // Stored so that the next call can cancel it.
    A_2.d = toast
    toast?.show()
}

/**
 * The sign-up request's answer as BannerClickAction (action 22) hands it on: a success gives its
 * data to [onSuccess]; a failure shows the backend's message and calls [onFailure].
 */
object SignUpCallbacks {
    /**
     * JvmStatic exposes a static method for Java callers.
     */
    @JvmStatic
    fun onSignUpResult(result: ApiResult<*>, onFailure: () -> Any?, onSuccess: (Any?) -> Any?, viewModel: SignUpViewModel): Any? {
        if (result.isSuccess) {
            onSuccess(result.data)
        } else {
            showResultMessage(result)
            onFailure()
        }
        // Always returns Unit, whichever branch ran.
        return Unit
    }
}

/**
 * A settings request's answer as BannerClickAction (action 23) hands it on: a successful answer
 * (or a plain value) goes to [onSuccess]; a failed one shows the backend's message and calls
 * [onFailure].
 */
object SettingActionCallbacks {
    @JvmStatic
    fun onSettingAction(result: Any?, viewModel: SettingViewModel, onFailure: () -> Any?, onSuccess: (Any?) -> Any?): Any? {
        // Trace: an ApiResult with isSuccess false shows a toast and calls onFailure, while a
        // plain value such as a String goes straight to onSuccess unchanged.
        if (result is ApiResult<*>) {
            if (result.isSuccess) {
                onSuccess(result.data)
            } else {
                showResultMessage(result)
                onFailure()
            }
        } else {
            onSuccess(result)
        }
        return Unit
    }
}
