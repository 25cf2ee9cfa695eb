/*
 * Draws two small rounded filter chips. The first keeps its own saved checked state and reports
 * each new value. The second is stateless and draws whatever selected value the caller passes.
 * Both use the same red border and pale fill while active.
 */
package com.belneno.android.ralberix.ui.page

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Filter chips of the home filter panel (FilterChipItem, FilterChipsContent): a rounded label,
// red when selected.

/**
 * Quick-filter chip: it keeps its own checked state (red while checked), and a tap hands [onClick]
 * the new value, so a second tap clears the filter; [highlighted] draws the label red.
 * [selected] is one flag for the caller's whole row (LazyRowItemsBuilder's showAll), not this chip's.
 */
@Composable
fun ToggleChip(label: String, highlighted: Boolean, @Suppress("UNUSED_PARAMETER") selected: Boolean, onClick: (Boolean) -> Unit) {
    // Saved across recreation of the screen. It starts false on first composition whatever the
    // caller's filter holds, because the caller's state is not read here.
    var checked by rememberSaveable { mutableStateOf(false) }
    val red = ComposeColor(Color.parseColor("#FF2827"))
    // The label is red when checked or highlighted, but the pale fill and red border follow
    // checked alone. A tap flips checked and then passes the new value: the first tap sends true,
    // the second sends false.
    Text(
        text = label,
        color = if (checked || highlighted) red else ComposeColor(Color.parseColor("#333333")),
        fontSize = 12.sp,
        modifier = Modifier
            .background(
                if (checked) ComposeColor(Color.parseColor("#FFF8F8")) else ComposeColor(Color.parseColor("#f4f3f3")),
                RoundedCornerShape(4.dp)
            )
            .border(1.dp, if (checked) red else ComposeColor.Transparent, RoundedCornerShape(4.dp))
            .clickable { checked = !checked; onClick(checked) }
            .padding(horizontal = 10.dp, vertical = 5.dp)
    )
}

/** Classify / rule chip on [backColor]; [onClick] toggles the chip's index in the caller's set. */
@Composable
fun ToggleChip(name: String, selected: Boolean, backColor: ComposeColor, onClick: () -> Unit) {
    // The caller owns the selection here; a tap only calls onClick, and the chip redraws when the
    // caller passes a new selected value.
    val red = ComposeColor(Color.parseColor("#FF2827"))
    // Unselected chips use the caller's backColor, and selected ones switch to the pale fill and
    // red border.
    Text(
        text = name,
        color = if (selected) red else ComposeColor(Color.parseColor("#333333")),
        fontSize = 12.sp,
        modifier = Modifier
            .background(if (selected) ComposeColor(Color.parseColor("#FFF8F8")) else backColor, RoundedCornerShape(4.dp))
            .border(1.dp, if (selected) red else ComposeColor.Transparent, RoundedCornerShape(4.dp))
            .clickable { onClick() }
            .padding(horizontal = 10.dp, vertical = 5.dp)
    )
}
