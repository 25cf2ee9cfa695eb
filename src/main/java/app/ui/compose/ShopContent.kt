/*
 * Lays out one shop activity row from three parts: a 95dp cell with the row form of
 * ShopActivityContent, a footer cell padded 8dp from it, and a weighted box that fills the rest
 * and aligns ShopHeader to its end. When flag is 0 and groupActivity is true, that box also
 * anchors a non-focusable popup holding the hall button at its bottom end. Dismissing the popup
 * calls showRestoreHint.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.belneno.android.ralberix.entity.ShopActivity

@Composable
public fun RowScope.ShopContent(
  shopActivity: ShopActivity,
  showCounterText: Boolean,
  flag: Int,
  groupActivity: Boolean,
  showRestoreHint: () -> Unit,
): Unit {
  app.ui.compose.VCenterRow(modifier = Modifier.width(95.dp)) {
    ShopActivityContent(flag = 0, shopActivity = shopActivity)
  }
  app.ui.compose.VCenterRow(modifier = Modifier.padding(start = 8.dp)) {
    ShopActivityFooter(flag = 0, shopActivity = shopActivity, showCounterText =
        showCounterText)
  }
  Box(modifier = Modifier.weight(1F), contentAlignment = Alignment.CenterEnd) {
    app.ui.compose.VCenterRow {
      ShopHeader(shopActivity = shopActivity)
    }
    when {
      flag == 0 && groupActivity -> {
        val density = LocalDensity.current
        // IntOffset takes pixels, so 36dp is converted with the current density. At density 2.0
        // that gives 72px, and toInt truncates any fraction.
        val sizePx = with(density) { 36.dp.toPx() }
        // The popup is pushed 36dp down from its anchor
        Popup(
          alignment = Alignment.BottomEnd,
          offset = IntOffset(0, sizePx.toInt()),
          onDismissRequest = remember(showRestoreHint) { { showRestoreHint() } },
          properties = PopupProperties(focusable = false, excludeFromSystemGesture = false),
        ) {
          app.ui.compose.hallButton()
        }
      }
    }
  }
}
