/*
 * Routes one request result. It is stored in the holder first. Then either its data goes to the
 * success callback, or a toast and the failure callback follow.
 */
package com.belneno.android.ralberix.activity

import android.widget.Toast
import app.util.AppContextHolder
import kotlin.collections.A_2
import network.ApiResult

/**
 * A request's answer as BannerClickAction (action 21) hands it on, like SignUpCallbacks and
 * SettingActionCallbacks beside it: the answer is kept in [holder]; a success gives its data to
 * [onSuccess]; a failure shows the backend's message (replacing the toast still showing) and gives
 * its code and message to [onFailure].
 */
object ApiResultCallbacks {
    @JvmStatic
    fun onApiResult(
        result: ApiResult<*>,
        onSuccess: (Any?) -> Any?,
        holder: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
        onFailure: (Any?, Any?) -> Any?,
    ): Any? {
        // The holder is set before either callback runs, so a callback that reads it sees this
        // result.
        holder.element = result
        if (result.isSuccess) {
            onSuccess(result.data)
        } else {
            // The toast kept in A_2.d is cancelled before the new one is stored there, so quick
            // repeated failures show one toast at a time.
            A_2.d?.cancel()
            val toast = Toast.makeText(AppContextHolder.getContext(), result.message ?: "", Toast.LENGTH_SHORT)
            A_2.d = toast
            toast?.show()
            onFailure(result.code, result.message)
        }
        // Returns Unit whatever the callbacks return.
        return Unit
    }
}
