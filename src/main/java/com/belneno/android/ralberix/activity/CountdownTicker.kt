/*
 * Each call waits one second, then decrements the countdown state; at zero or below it returns
 * immediately.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

// 倒计时逻辑
class CountdownTicker(private val countdown: MutableIntState) {
    suspend operator fun invoke() {
        val current = countdown.intValue
        if (current > 0) {
            delay(1000)
            countdown.intValue -= 1
        }
    }
}
