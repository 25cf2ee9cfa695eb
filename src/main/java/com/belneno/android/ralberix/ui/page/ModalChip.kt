/*
 * Adapts a nullable chip name and a click handler that returns a value to ToggleChip, which draws
 * the chip and handles the tap.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Single-choice chip of the filter panel (sort rules, filter rules in FilterChipsContent): drawn
 * like the classify [ToggleChip] on [backColor]; [onClick] selects the chip's index. A null name
 * shows an empty chip.
 */
@Composable
fun ModalChip(name: String?, selected: Boolean, backColor: ComposeColor, onClick: () -> Any?) {
    // The wrapping lambda drops onClick's result, so a handler returning any value fits
    // ToggleChip's callback.
    ToggleChip(name ?: "", selected, backColor) { onClick() }
}
