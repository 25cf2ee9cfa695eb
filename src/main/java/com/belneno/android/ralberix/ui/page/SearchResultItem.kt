/*
 * Draws one shop card and sends taps on its activity rows to a shared handler together with the
 * shop. Optional fields are left out rather than shown empty, and a missing shop name shows as
 * blank text.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.activity.ShopActivityClickHandler
import com.belneno.android.ralberix.entity.ShopInfo

/**
 * One shop of the search results and recommendations (SearchActivity): its name, address and
 * distance, then a row per activity; clicking an activity acts as on the home list
 * (ShopActivityClickHandler: detail page, or the server's tip).
 */
@Composable
fun SearchResultItem(item: ShopInfo, context: Context) {
    // A new handler is built on each recomposition. It takes both the shop and the tapped
    // activity, so one instance serves every row.
    val onActivityClick = ShopActivityClickHandler(context, 0)
    // Padding before the background leaves a 12dp by 5dp margin around the white rounded card. The
    // inner padding then insets the content by 12dp.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 5.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all the width left after the distance, so a long name
            // ellipsizes on one line instead of pushing the distance off the card.
            Text(
                item.shopName ?: "",
                modifier = Modifier.weight(1f),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                color = Color(0xFF333333),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // A null distance shows nothing at all, not an empty text.
            item.deliveryDistance?.let { Text(it, fontSize = 12.sp, color = Color(0xFF999999)) }
        }
        // A null address likewise adds no line.
        item.address?.let {
            Text(it, fontSize = 12.sp, color = Color(0xFF999999), maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
        // A null activity list gives a card with no activity rows. Each activity gets its own
        // clickable row.
        item.shopActivityList?.forEach { activity ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .clickable { onActivityClick(item, activity) },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A missing amount prints as 0.0. For example, requireMoney 30.0 with no estimated
                // rebate prints 满30.0返0.0.
                Text(
                    "满${activity.requireMoney ?: 0.0}返${activity.estimateRebateMoney ?: 0.0}",
                    fontSize = 13.sp,
                    color = Color(0xFFFF2726)
                )
                // The button text wins when hallBtn has one. Otherwise the inventory is shown
                // after 剩余.
                Text(activity.hallBtn?.btnText ?: "剩余${activity.inventory}", fontSize = 12.sp, color = Color(0xFF666666))
            }
        }
    }
}
