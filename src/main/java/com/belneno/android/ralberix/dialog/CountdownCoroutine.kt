package com.belneno.android.ralberix.dialog

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * 倒计时：等待一秒后剩余秒数减一
 */
class CountdownCoroutine(private val showTime: MutableState<Int>) : suspend (CoroutineScope) -> Unit {

    /** The compiled effect caller (AnimatedDialogContent) passes an empty continuation slot. */
    constructor(showTime: MutableState<Int>, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(showTime)

    /** As a LaunchedEffect block: one tick. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Runs exactly one tick: waits one second, then decrements; the caller must relaunch it for
     * each further second.
     */
    suspend fun run() {
        delay(1000)
        // The guard keeps the count from going below zero, so zero is the terminal state that
        // unlocks closing.
        if (showTime.value > 0) {
            showTime.value = showTime.value - 1
        }
    }
}
