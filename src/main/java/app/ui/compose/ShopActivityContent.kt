/*
 * Two overloads render parts of a shop activity entry. The RowScope version acts only when flag is
 * 0: it shows an evaluation image, a spacer and the first entry of times as grey text. The
 * ColumnScope version shows either the hall button text or a rebate label. Below that it places a
 * 50dp counter row, which is faded when the hall button status is 3.
 */
package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.entity.ShopActivity

@Composable
public fun RowScope.ShopActivityContent(
  flag: Int,
  shopActivity: ShopActivity,
): Unit {

  when {
    flag == 0 -> {
      // The text defaults to empty, so a missing times list still renders an empty Text. An empty
      // list throws on get(0), and the catch keeps the default.
      var isText = ""
      app.ui.compose.ScaledResourceImage(resourceId = R.mipmap.evaluation)
      try {
        isText = shopActivity?.times?.get(0)?:""
      } catch (e: Exception) {
        e.printStackTrace()
      }
      app.ui.compose.SpacerHeight(height = 3f)
      Text(
        text = isText,
        style = LocalTextStyle.current.copy(
          color = ComposeColor(android.graphics.Color.parseColor("#999999")),
          fontSize = 11.sp,
        ),
      )
    }
  }
}

@Composable
public fun ColumnScope.ShopActivityContent(
  shopActivity: ShopActivity,
): Unit {

  // A missing hallBtn or status counts as 0. Only status 3 shows the button text; every other
  // status shows rebateLabel instead.
  if(shopActivity?.hallBtn?.btnStats?:0 == 3) Text(
    text = shopActivity?.hallBtn?.btnText?:"",
    style = LocalTextStyle.current.copy(
      color = ComposeColor(android.graphics.Color.parseColor("#999999")),
      fontSize = 11.sp,
    ),
  ) else app.ui.compose.rebateLabel(activity = shopActivity)
  app.ui.compose.SpacerSize(size = 8f)
  app.ui.compose.counterRow(inventory = shopActivity.inventory,
      totalInventory = shopActivity.totalInventory, type = 0, modifier = Modifier.width(50.dp).alpha(when  {
      shopActivity?.hallBtn != null -> when  {
          shopActivity?.hallBtn?.btnStats?:0 == 3 -> 0.4f
          else -> 1f
        }
      else -> 1f
    }))
}
