/*
 * Acts as a LaunchedEffect block that waits one second and lowers a shared counter by one, but
 * only while it is positive.
 */
package com.belneno.android.ralberix.ui.settings

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CountdownLambda(private val countdown: MutableIntState) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // At zero or below it returns at once, so the counter never goes negative.
        if (countdown.intValue > 0) {
            delay(1_000)
            countdown.intValue -= 1
        }
    }
}
