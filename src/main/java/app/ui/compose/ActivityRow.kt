/*
 * Draws one cell of an activity row, with the layout chosen by flag. When flag is 0 it shows a
 * small grey rounded tag with a one-based activity number, followed by a thin divider strip. For
 * any other flag it splits the row into two equal weighted boxes and draws a small canvas
 * indicator only in the box that matches cityIndex. Each indicator's draw callback is a remembered
 * UiCallback, so the same object is reused across recompositions.
 */
package app.ui.compose

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.ui.page.UiCallback

@Composable
public fun RowScope.ActivityRow(
  flag: Int,
  cityIndex: Int,
): Unit {
  when {
    flag == 0 -> {
      Box(
        modifier = Modifier.background(color = ComposeColor(android.graphics.Color.parseColor("#EFEFEF")),
            shape = RoundedCornerShape(6.dp)).padding(horizontal = 4.dp, vertical = 2.dp),
        contentAlignment = Alignment.Center,
      ) {
        // The label adds one to the zero-based index, so cityIndex 0 renders as 活动1.
        Text(
          text = "活动${cityIndex + 1}",
          style = LocalTextStyle.current.copy(
            color = ComposeColor(android.graphics.Color.parseColor("#A3A3A3")),
            fontSize = 9.sp,
          ),
        )
      }
      // The 0.6dp-high strip stretches across the width left in the row and serves as the divider
      // next to the tag.
      Box(modifier = Modifier.fillMaxWidth(1F).height(0.6f.dp).background(color = ComposeColor(866164896)))
    }
    else -> {
      // Two equal halves; the indicator is drawn in the half matching the index
      Box(
        modifier = Modifier.weight(1F),
        contentAlignment = Alignment.Center,
      ) {
        // Only indices 0 and 1 draw anything. Any other cityIndex leaves both halves empty but
        // still takes up their space.
        if (cityIndex == 0) Canvas(modifier = Modifier.size(28.dp, 16.dp), onDraw = remember { UiCallback(5) })
      }
      Box(
        modifier = Modifier.weight(1F),
        contentAlignment = Alignment.Center,
      ) {
        // This half is the same as the first except that it passes UiCallback(6) instead of
        // UiCallback(5).
        if (cityIndex == 1) Canvas(modifier = Modifier.size(28.dp, 16.dp), onDraw = remember { UiCallback(6) })
      }
    }
  }
}
