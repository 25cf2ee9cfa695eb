/*
 * Suspending block that waits one second, then opens MainActivity and finishes StartActivity.
 */
package com.belneno.android.ralberix.activity

import android.content.Intent
import com.belneno.android.ralberix.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class SplashDelayLauncher(private val activity: StartActivity) : suspend (CoroutineScope) -> Unit {
    /** The compiled call passes the completion continuation (null) as a second argument. */
    constructor(activity: StartActivity, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        //延时跳转到目标页面
        delay(1000)
        val intent: Intent = Intent(this.activity, MainActivity::class.java)
        this.activity.startActivity(intent)
        // Finishing after the start removes the splash screen from the back stack.
        this.activity.finish()
    }
}
