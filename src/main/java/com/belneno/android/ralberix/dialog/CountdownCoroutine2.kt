package com.belneno.android.ralberix.dialog

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The resend countdown of the cancel-account dialog (DispatchAction kind 21 launches it, then sets
 * the count to 60): once a second the count drops by one until it reaches 0. The continuation slot
 * of the compiled constructor carries nothing.
 */
class CountdownCoroutine2(
    private val countdown: MutableIntState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first tick waits before reading the count, so the 60 set right after launch is seen
        // whichever dispatcher runs the block.
        do {
            delay(1000)
            if (countdown.intValue > 0) {
                countdown.intValue = countdown.intValue - 1
            }
        } while (countdown.intValue > 0)
    }
}
