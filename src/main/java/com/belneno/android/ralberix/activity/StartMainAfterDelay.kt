/*
 * Waits one second, starts MainActivity, then finishes this activity so it leaves the back stack.
 */
package com.belneno.android.ralberix.activity

import android.content.Intent
import com.belneno.android.ralberix.MainActivity
import kotlinx.coroutines.delay

suspend fun StartActivity.startMainAfterDelay() {
    delay(1000L)
    startActivity(Intent(this, MainActivity::class.java))
    finish()
}
