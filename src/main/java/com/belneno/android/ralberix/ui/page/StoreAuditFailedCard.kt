/*
 * Draws a white card for a failed shop audit. A header row toggles the detail through
 * setShowDetail, and the detail line shows only while showHeader is true. A separate link calls
 * onClick. The card holds no state of its own, so the caller must flip showHeader when
 * setShowDetail runs, or the card will not change.
 */
package com.belneno.android.ralberix.ui.page

import android.graphics.Color as AndroidColor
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * StoreManagementPage's card for shops whose audit failed: a head row that folds the detail in and
 * out ([setShowDetail]), the detail while [showHeader] is set, and the modify action ([onClick]).
 */
@Composable
fun StoreAuditFailedCard(showHeader: Boolean, onClick: () -> Unit, setShowDetail: () -> Unit) {
    // Parsed on every composition; it is used both for the header and for the link.
    val red = Color(AndroidColor.parseColor("#FF2827"))
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp)
    ) {
        // The whole header row takes the tap, and the card itself changes nothing; it only reports
        // the tap to the caller.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { setShowDetail() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "审核失败", fontSize = 14.sp, fontWeight = FontWeight.Medium, color = red)
            // The right-hand label follows showHeader: 收起 while the detail is open, 查看详情 while it
            // is closed.
            Text(text = if (showHeader) "收起" else "查看详情", fontSize = 12.sp, color = Color(AndroidColor.parseColor("#999999")))
        }
        if (showHeader) {
            Text(
                text = "店铺信息未通过审核，请修改后重新提交",
                fontSize = 12.sp,
                color = Color(AndroidColor.parseColor("#666666")),
                modifier = Modifier.padding(top = 8.dp)
            )
        }
        // The padding sits before the clickable, so the tap area is the text alone, not the 10 dp
        // gap above it.
        Text(
            text = "修改店铺信息",
            fontSize = 13.sp,
            color = red,
            modifier = Modifier.padding(top = 10.dp).clickable { onClick() }
        )
    }
}
