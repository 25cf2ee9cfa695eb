/*
 * Draws a static grey skeleton of a list row: an 80dp rounded square on the left, then three
 * rounded bars of different widths stacked on the right. It takes no data and has no state.
 */
package com.belneno.android.ralberix.ui.page

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Placeholder list row (DividerItemContent): grey blocks where a shop row's image and texts go. */
@Composable
fun PlaceholderListItem() {
    // parseColor returns an ARGB int, which Color accepts directly. The same grey fills every
    // block.
    val grey = Color(AndroidColor.parseColor("#F1F1F1"))
    Row(modifier = Modifier.fillMaxWidth().background(Color.White).padding(12.dp)) {
        // Spacers with a background act as the blocks: they hold no content and only take size and
        // colour.
        Spacer(modifier = Modifier.size(80.dp).background(grey, RoundedCornerShape(8.dp)))
        Spacer(modifier = Modifier.width(10.dp))
        Column(modifier = Modifier.fillMaxWidth()) {
            // The bar widths are fractions of the column, which is the row width minus 24dp
            // padding, the 80dp square and the 10dp gap. For a 300dp column the bars are 180dp,
            // 270dp and 120dp.
            Spacer(modifier = Modifier.fillMaxWidth(0.6f).height(16.dp).background(grey, RoundedCornerShape(4.dp)))
            Spacer(modifier = Modifier.height(10.dp))
            Spacer(modifier = Modifier.fillMaxWidth(0.9f).height(12.dp).background(grey, RoundedCornerShape(4.dp)))
            Spacer(modifier = Modifier.height(8.dp))
            Spacer(modifier = Modifier.fillMaxWidth(0.4f).height(12.dp).background(grey, RoundedCornerShape(4.dp)))
        }
    }
}
