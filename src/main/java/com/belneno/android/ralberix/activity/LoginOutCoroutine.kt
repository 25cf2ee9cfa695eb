/*
 * Switches to the main thread and rebuilds the screen stack, with the main screen at the base and
 * the account login screen above it.
 */
package com.belneno.android.ralberix.activity

import android.content.Intent
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The body of ActivityActionFunction.LoginOut: the suspend block ApiViewModel launches on a 401,
 * after the session and the signing secret were cleared. It brings back the main screen (the
 * screens above it finish on the 401 message) and opens the account login screen on top of it;
 * a successful login finishes that screen and returns to the main screen.
 */
open class LoginOutCoroutine : suspend () -> Unit {
    override suspend fun invoke() {
        // Runs on the main dispatcher no matter which dispatcher launched the block.
        withContext(Dispatchers.Main) {
            val context = APP.context
            // The application context is not an activity, so NEW_TASK is required. CLEAR_TOP
            // removes any screens above an existing main screen, and SINGLE_TOP reuses that
            // instance instead of creating a new one.
            val mainIntent = Intent(context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            val loginIntent = Intent(context, AccountLoginActivity::class.java)
            // Both screens start together in array order, so the login screen ends on top with the
            // main screen beneath it.
            context.startActivities(arrayOf(mainIntent, loginIntent))
        }
    }
}
