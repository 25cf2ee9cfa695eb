/*
 * Draws a horizontal tab bar in which each BottomItem gets an equal share of the width, an icon
 * and a label, and reports taps to the caller without a ripple. Selection comes only from
 * comparing each item's route with currentRoute. The caller therefore owns the active tab and must
 * recompose with the new route after onClick for the highlight to move.
 */
package com.belneno.android.ralberix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.common.noRippleClickable
import com.belneno.android.ralberix.entity.BottomItem

/**
 * The merchant page's bottom tab bar (MerchantActivity): one equal-width item per entry, icon over
 * name. The item whose route is [currentRoute] shows its first icon (iconRes, the "selected" one
 * MerchantActivity gives) and the selected text colour; a tap hands the item to [onClick].
 */
@Composable
fun BottomNavBar(
    items: List<BottomItem>,
    modifier: Modifier,
    currentRoute: String?,
    onClick: (BottomItem) -> Unit,
) {
    // Items are centred vertically in the row; the row's size comes entirely from the caller's
    // modifier.
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // Items keep list order. An empty list gives an empty row, and a null currentRoute selects
        // nothing unless an item's route is also null.
        items.forEach { item ->
            val selected = item.route == currentRoute
            // weight(1f) on every box splits the width evenly: with four items, each takes a
            // quarter.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .noRippleClickable { onClick(item) },
                contentAlignment = Alignment.Center
            ) {
                // The column fills its box, so icon and label stay centred within the item's
                // share.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Center
                ) {
                    // Color.Unspecified draws the drawable's own colours with no tint, so the two
                    // icon resources must carry the selected and unselected look themselves.
                    Icon(
                        painter = painterResource(id = if (selected) item.iconRes else item.iconRes_unselected),
                        contentDescription = item.name,
                        tint = Color.Unspecified,
                        modifier = Modifier.size(24.dp)
                    )
                    // The label colour is the only other selection cue and switches between two
                    // fixed colours.
                    Text(
                        text = item.name,
                        color = if (selected) Color(0xFFFF8A9D) else Color(0xFF999999),
                        fontSize = 12.sp,
                        modifier = Modifier.padding(top = 4.dp)
                    )
                }
            }
        }
    }
}
