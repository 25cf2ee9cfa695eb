/*
 * Makes a coroutine body that waits 100 ms, logs, and then asks for focus only when fetchFocus is
 * true.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.ui.focus.FocusRequester
import common.printLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal fun focusRequestCoroutine(
    fetchFocus: Boolean,
    focusRequester: FocusRequester
): suspend CoroutineScope.() -> Unit = {
    delay(100L)
    printLog("----toRequest Fouces")
    if (fetchFocus) {
        // The 100 ms delay comes before this call, so the request runs after the wait.
        focusRequester.requestFocus()
    }
}
