package com.belneno.android.ralberix.dialog

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * 倒计时：等待一秒后剩余秒数减一
 */
class CountdownCoroutine(private val showTime: MutableState<Int>) {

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
