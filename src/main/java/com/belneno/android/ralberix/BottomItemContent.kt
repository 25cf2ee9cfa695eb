/*
 * Draws one bottom navigation entry in a column: an icon, a spacer, then the item's name as a
 * label. The selected look is chosen by comparing the item's route with selectedRoute.
 */
package com.belneno.android.ralberix
import androidx.compose.runtime.k
import androidx.compose.ui.text.font.h
import androidx.compose.ui.b

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.O0_2
import androidx.compose.material3.S1_2
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.BottomItem
import widgets.ComposeUiHelpers

/**
 * The instance is itself the composable lambda. The three constructor values are all it reads when
 * invoked.
 */
class BottomItemContent(
  val selectedRoute: String,
  val item: BottomItem,
  val unselectedColor: Long,
) : (ColumnScope, Composer, Int) -> Unit {
  override fun invoke(
    scope: ColumnScope,
    composer: Composer,
    changed: Int,
  ) {
    // Nothing changed: the group is skipped
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    }
    else {
      // The selected icon is used only when the item's route equals selectedRoute; otherwise
      // iconRes_unselected is drawn.
      ComposeUiHelpers.ResourceIcon(
        if (selectedRoute == item.route) item.iconRes else item.iconRes_unselected,
        48,
        0,
        composer,
        O0_2.k(androidx.compose.ui.m_2.b, 20),
      )
      ComposeUiHelpers.SpacerSize(
        5,
        null,
        composer,
        6,
      )
      // The label's color follows the same route check as the icon: the fixed color constant when
      // selected, the caller's unselectedColor otherwise.
      S1_2.b(
        item.name,
        null,
        if (selectedRoute == item.route) {
          androidx.compose.ui.graphics.w_2.d(4294908185L)
        }
        else {
          unselectedColor
        },
        android.support.v4.media.session.b_2.C(10),
        null,
        androidx.compose.ui.text.font.l_2.h,
        null,
        0L,
        null,
        null,
        0L,
        0,
        false,
        0,
        0,
        null,
        null,
        composer,
        199680,
        0,
        131026,
      )
    }
  }
}
