package com.belneno.android.ralberix.ui.page

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Filter chips of the home filter panel (FilterChipItem, FilterChipsContent): a rounded label,
// red when selected.

/** Quick-filter chip: [onClick] gets the new checked value; [highlighted] draws the label red. */
@Composable
fun ToggleChip(label: String, highlighted: Boolean, selected: Boolean, onClick: (Boolean) -> Unit) {
    val red = ComposeColor(Color.parseColor("#FF2827"))
    Text(
        text = label,
        color = if (selected || highlighted) red else ComposeColor(Color.parseColor("#333333")),
        fontSize = 12.sp,
        modifier = Modifier
            .background(
                if (selected) ComposeColor(Color.parseColor("#FFF8F8")) else ComposeColor(Color.parseColor("#f4f3f3")),
                RoundedCornerShape(4.dp)
            )
            .border(1.dp, if (selected) red else ComposeColor.Transparent, RoundedCornerShape(4.dp))
            .clickable { onClick(!selected) }
            .padding(horizontal = 10.dp, vertical = 5.dp)
    )
}

/** Classify / rule chip on [backColor]; [onClick] toggles the chip's index in the caller's set. */
@Composable
fun ToggleChip(name: String, selected: Boolean, backColor: ComposeColor, onClick: () -> Unit) {
    val red = ComposeColor(Color.parseColor("#FF2827"))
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
