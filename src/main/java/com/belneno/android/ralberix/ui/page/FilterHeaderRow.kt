/*
 * Draws a filter header inside a row: a 12sp label, red when selected and grey otherwise, followed
 * by a small sort indicator image.
 */
package com.belneno.android.ralberix.ui.page

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.cards.ComposableLayouts
import com.belneno.android.ralberix.R

@Composable
fun RowScope.FilterHeaderRow(selected: Boolean, showBadge: Boolean) {
  Text(text = "筛选", color = Color(if (selected) 0xFFFF1818 else 0xFF666666), fontSize = 12.sp)
  ComposableLayouts.SpacerHeight(3f)
  // The indicator depends only on showBadge, not on selected: with the badge it stays upright and
  // grey, and without it, it is turned 180 degrees and tinted red.
  if (showBadge) {
    ComposableLayouts.ColorFilteredResourceImage(
        R.drawable.ic_sort_indicator,
        Modifier.size(7.dp, 4.5.dp),
        Color(AndroidColor.parseColor("#666666")))
  } else {
    ComposableLayouts.ColorFilteredResourceImage(
        R.drawable.ic_sort_indicator,
        Modifier.size(7.dp, 4.5.dp).rotate(180f),
        Color(AndroidColor.parseColor("#FF1A19")))
  }
}
