/*
 * Builds the modifier inside composed, so each element using it gets its own composition for
 * whatever the slot keeps; the slot's result is cast to Modifier.
 */
package com.belneno.android.ralberix.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.belneno.android.ralberix.ComposableSlots

/**
 * The throttled click of ComposableSlots slot 2 as a modifier: [onClick] runs at most once per
 * 400 ms (a button role click).
 */
fun Modifier.throttleClick(onClick: () -> Unit): Modifier = composed {
    ComposableSlots(onClick, 2).invoke(this) as Modifier
}
