/*
 * Shows the activity's inventory text and, only when showCounterText is false, adds a 5-unit
 * spacer followed by the no-evaluation text.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.belneno.android.ralberix.entity.ShopActivity

@Composable
public fun RowScope.ShopActivityFooter(
  flag: Int,
  shopActivity: ShopActivity,
  showCounterText: Boolean,
): Unit {
  app.ui.compose.inventoryText(activity = shopActivity)
  if (!showCounterText) {
    app.ui.compose.SpacerHeight(height = 5f)
    app.ui.compose.noEvaluationText()
  }
}
