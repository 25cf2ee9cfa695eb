/*
 * Decrements the int state once per second until it reaches zero.
 */
package com.belneno.android.ralberix.ui.dialog

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun MutableIntState.CountdownTicker() {
  while (intValue > 0) {
    delay(1_000)
    intValue -= 1
  }
}
