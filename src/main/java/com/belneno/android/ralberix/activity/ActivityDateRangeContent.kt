/*
 * Lays out the activity date range section of a column: a title bar, a bordered label with the
 * activity's start and end dates, then a fixed-height box that stacks a background image and the
 * reward stats over each other. The RankReward state is read here for the dates and passed
 * unchanged to RankRewardStatsContent, so both parts follow the same state.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.RankReward
import components.HCenterColumns
import components.ResImage
import components.TitleBar

@Composable
private fun ColumnScope.ActivityDateRangeContent(
    context: Context,
    reward: State<RankReward>,
) {
    TitleBar(null, 0, null, null, Color.Green, Color.LightGray) {
        BackTitleContent(context)
    }
    Box(
        modifier = Modifier.border(1.dp, Color.LightGray, RoundedCornerShape(3.47.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // Each date has every '-' replaced by '.', and a null date prints as an empty string, so
        // the separator still shows with nothing beside it.
        Text(
            text = "活动时间：${reward.value.startDate?.replace("-", ".") ?: ""} -- ${reward.value.endDate?.replace("-", ".") ?: ""}",
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
            color = Color.LightGray,
            fontSize = 14.58.sp,
        )
    }
    Spacer(Modifier.height(3.5.dp))

    // The fixed 392 dp height lets the TopCenter stats column overlap the centred image instead of
    // following it.
    Box(
        modifier = Modifier.height(392.dp),
        contentAlignment = Alignment.Center,
    ) {
        ResImage(
            2131689684,
            Modifier.fillMaxWidth().padding(horizontal = 33.dp),
            ContentScale.None,
        )
        HCenterColumns(
            Modifier.align(Alignment.TopCenter).padding(top = 45.5.dp),
        ) {
            RankRewardStatsContent(
                reward,
            )
        }
    }
}
