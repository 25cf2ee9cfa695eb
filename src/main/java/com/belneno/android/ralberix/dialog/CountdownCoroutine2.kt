package com.belneno.android.ralberix.dialog

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

// 倒计时逻辑
suspend fun countdownCoroutine2(remainingTime: MutableIntState) {
    // Each pass waits 1000 ms then decrements, so a value of 3 ends at 0 after about 3 seconds;
    // zero or negative values return at once.
    while (remainingTime.intValue > 0) {
        delay(1000)
        remainingTime.intValue -= 1
    }
}
