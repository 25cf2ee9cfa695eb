/*
 * Renders a row label with an optional leading filter icon, colouring the text from a shared
 * mutable selection state.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.cards.ComposableLayouts
import com.belneno.android.ralberix.R

@Composable
fun RowScope.FilterLabelRow(showIcon: Boolean, label: String, selectedState: MutableState<Boolean>) {
  // The icon and its trailing 3-unit spacer appear only when showIcon is true, while the label and
  // its own spacer are always drawn.
  if (showIcon) {
    ComposableLayouts.ScaledResourceImage(
        R.drawable.ic_filter_label,
        Modifier.size(10.dp, 12.dp),
        ContentScale.Fit)
    ComposableLayouts.SpacerHeight(3f)
  }
  // Reading selectedState.value here makes this row recompose whenever the shared state flips,
  // switching the text between red and grey.
  Text(text = label, color = Color(if (selectedState.value) 0xFFFF1818 else 0xFF666666), fontSize = 12.sp)
  ComposableLayouts.SpacerHeight(3f)
}
