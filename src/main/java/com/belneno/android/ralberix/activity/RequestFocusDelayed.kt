/*
 * Waits 100 milliseconds, logs a warning, then asks the focus requester for focus only when
 * fetchFocus is true.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay
import app.util.AppLog

class RequestFocusDelayed(
    private val fetchFocus: Boolean,
    private val focusRequester: FocusRequester
) {
    suspend operator fun invoke() {
        delay(100)
        AppLog.w("----toRequest Fouces")
        if (fetchFocus) focusRequester.requestFocus()
    }
}
