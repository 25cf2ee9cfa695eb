/*
 * Subtracts 1000 ms from the shared state once a second while it is positive, so a start of 2500
 * steps to 1500, 500 and then -500.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay

class RemainingTimeCountdown(private val remainingTime: MutableLongState) {

    suspend fun countdown() {
        while (remainingTime.longValue > 0) {
            delay(1000L)
            remainingTime.longValue -= 1000L
        }
    }
}
