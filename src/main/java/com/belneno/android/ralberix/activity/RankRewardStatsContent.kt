/*
 * Renders the reward summary as a header row, then two centred, multi-styled text blocks built
 * from one RankReward state. Reading reward.value inside the composable means each change to that
 * state recomposes the numbers.
 */
package com.belneno.android.ralberix.activity

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.entity.RankReward
import components.HCenterRow

@Composable
fun ColumnScope.RankRewardStatsContent(
    reward: State<RankReward>,
) {
    HCenterRow {
        RankRewardHeader()
    }
    Spacer(Modifier.height(18.dp))
    // One Text holds a label line, then withdrawalNum in red and nowTargetNum in dark grey; for
    // example 3 and 10 give a second line reading 3人/10人 with only 3人/ in red.
    Text(
        text = buildAnnotatedString {
            withStyle(style = SpanStyle(color = Color(AndroidColor.parseColor("#333333")), fontSize = 20.83.sp, fontWeight = FontWeight.W800)) {
                append("本月提现人数/我的好友\n")
            }

            withStyle(style = SpanStyle(color = Color(AndroidColor.parseColor("#F6282F")), fontSize = 20.83.sp, fontWeight = FontWeight.W800)) {
                append("${reward.value.withdrawalNum}人/")
            }
            withStyle(style = SpanStyle(color = Color(AndroidColor.parseColor("#333333")), fontSize = 20.83.sp, fontWeight = FontWeight.W800)) {
                append("${reward.value.nowTargetNum}人")
            }
        },
        textAlign = TextAlign.Center,
    )
    Spacer(Modifier.height(10.dp))
    // Second block: a label line, then totalMoney after a currency sign; the sign uses 16.66 sp
    // against 20.83 sp for the amount, so it sits smaller, both red.
    Text(
        text = buildAnnotatedString {
            withStyle(style = SpanStyle(color = Color(AndroidColor.parseColor("#333333")), fontSize = 20.83.sp, fontWeight = FontWeight.W800)) {
                append("当前收益\n")
            }
            withStyle(style = SpanStyle(color = Color(AndroidColor.parseColor("#F6282F")), fontSize = 16.66.sp, fontWeight = FontWeight.W800)) {
                append("￥")
            }
            withStyle(style = SpanStyle(color = Color(AndroidColor.parseColor("#F6282F")), fontSize = 20.83.sp, fontWeight = FontWeight.W800)) {
                // totalMoney is shown in its plain toString form, so no rounding or fixed decimal
                // places are applied here.
                append(reward.value.totalMoney.toString())
            }
        },
        textAlign = TextAlign.Center,
    )
}
