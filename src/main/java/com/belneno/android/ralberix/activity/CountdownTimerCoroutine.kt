/*
 * Counts a shared Compose long state down by 1000 each second until it reaches zero or below; 1500
 * ends at -500.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

suspend fun CountdownTimerCoroutine(remainingTime: MutableLongState) {
    while (remainingTime.longValue > 0) {
        delay(1000)
        remainingTime.longValue = remainingTime.longValue - 1000
    }
}
