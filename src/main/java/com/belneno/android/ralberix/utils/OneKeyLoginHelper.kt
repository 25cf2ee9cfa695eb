/*
 * requestPhoneInfo logs the context, runs onReady on the calling thread, and only if onReady
 * throws an Exception logs it and runs onFail, provided onFail is a no-argument function; any
 * other onFail value, null included, is ignored.
 */
package com.belneno.android.ralberix.utils

import android.content.Context
import android.util.Log

/**
 * Operator one-key sign-in: fetches the phone info for the sign-in page, then runs [requestPhoneInfo]'s
 * callback, which opens the page. On failure the second callback runs when it is a function.
 */
object OneKeyLoginHelper {
    /**
     * Points at the object itself, so Java callers can write OneKeyLoginHelper.instance.
     */
    @JvmField
    val instance: OneKeyLoginHelper = this

    private const val TAG = "OneKeyLoginHelper"

    @JvmStatic
    fun requestPhoneInfo(context: Context, onReady: Function0<*>, onFail: Any?) {
        Log.i(TAG, "requestPhoneInfo: context = $context")
        try {
            onReady.invoke()
        } catch (e: Exception) {
            Log.e(TAG, "requestPhoneInfo failed", e)
            if (onFail is Function0<*>) onFail.invoke()
        }
    }
}
