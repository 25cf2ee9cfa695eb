/*
 * Renders one plan card showing its terms and a publish button. On each composition it works out
 * the amount to freeze from the plan's rebate, day count and daily order count. Tapping the card
 * body calls onSelect; the caller uses that to change selected, which is drawn as a red border.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import com.belneno.android.ralberix.common.noRippleClickable
import com.belneno.android.ralberix.entity.AcitivtyFangAn

/**
 * One plan template card of the publish screen (PublishActivityContent). Tapping the card selects
 * it; the publish button hands [onPublish] the amount the plan freezes (rebate money times the
 * total inventory, days x daily inventory).
 */
@Composable
fun HuoDongCard(
    huoDong: AcitivtyFangAn,
    selected: Boolean,
    onSelect: () -> Unit,
    onPublish: (Float) -> Unit,
) {
    // A missing day count, daily inventory or rebate counts as 0. A plan lacking any of them
    // therefore shows and publishes a freeze of 0.0.
    val days = huoDong.days ?: 0
    val daily = huoDong.everydayInventory ?: 0
    val rebate = huoDong.rebateMoney ?: 0
    // This is a whole-number product, turned into a Float only at the end. For example, a rebate
    // of 5 over 7 days at 10 a day gives 350, shown as 350.0. A product beyond the integer range
    // wraps before the conversion.
    val freezeAmount = (rebate * days * daily).toFloat()
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(8.dp))
            .border(1.dp, if (selected) Color(0xFFFF2B29) else Color(0xFFE9E9E9), RoundedCornerShape(8.dp))
            .noRippleClickable(onSelect)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Text(huoDong.name ?: "", color = Color(0xFF000000), fontSize = 15.sp, fontWeight = FontWeight.Bold)
        // Reads as "pay at least X yuan, get Y back". A missing minimum shows as 0.
        Text("实付满${huoDong.requireMoney ?: 0}元，返${rebate}元", color = Color(0xFF333333), fontSize = 13.sp)
        // Shows the number of days, the orders per day and the time slot. A missing slot prints
        // nothing after its label.
        Text("活动${days}天，每日${daily}单，时段${huoDong.times ?: ""}", color = Color(0xFFA2A2A2), fontSize = 12.sp)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("需冻结${freezeAmount}元", color = Color(0xFFFF2B29), fontSize = 12.sp)
            Box(
                Modifier
                    .height(28.dp)
                    .background(Color(0xFFFF2B29), RoundedCornerShape(14.dp))
                    .noRippleClickable { onPublish(freezeAmount) }
                    .padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text("发布", color = Color.White, fontSize = 13.sp)
            }
        }
    }
}
