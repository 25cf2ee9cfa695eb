/*
 * Builds a per-composition modifier that delegates to ComposableSlots slot 3 with the given
 * callback.
 */
package com.belneno.android.ralberix

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * The multi-tap click of ComposableSlots slot 3 as a modifier: [onMultiClick] runs once 11 taps come
 * each within 800 ms of the previous one.
 */
fun Modifier.multiClick(onMultiClick: () -> Unit): Modifier = composed {
    ComposableSlots(onMultiClick, 3).invoke(this) as Modifier
}
