/*
 * Places the column form of ShopActivityContent in a centred column, followed by an 8-unit spacer
 * and the combine image. The column dims to 0.4 alpha when the hall button status is 3.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.entity.ShopActivity

@Composable
public fun RowScope.ShopHeader(
  shopActivity: ShopActivity,
): Unit {
  // The counter row inside applies its own 0.4 alpha, so under status 3 its effective opacity is
  // 0.4 × 0.4 = 0.16.
  app.ui.compose.HCenterColumns(modifier = Modifier.alpha(when {
      shopActivity?.hallBtn != null -> when  {
          shopActivity?.hallBtn?.btnStats?:0 == 3 -> 0.4f
          else -> 1f
        }
      else -> 1f
    })) {
    ShopActivityContent(shopActivity = shopActivity)
  }
  app.ui.compose.SpacerHeight(height = 8f)
  app.ui.compose.ScaledResourceImage(resourceId = R.mipmap.act_combine)
}
