/*
 * Builds the event details screen body from the activity detail held in the UI state: a title
 * card, a statistics card, a "审核记录" section header and a row of three review tabs. The statistics
 * come from the detail's shopActivityDetailCardDTO, and each missing value falls back to zero so
 * the card still renders before data arrives. The tabs read reviewTabIndex to decide which one is
 * selected, and pass clicks to the activity's selectReviewTab along with that same state and the
 * tab's index.
 */
package com.belneno.android.ralberix.activity

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.ui.page.ShopTabItem as ReviewTab
import com.belneno.android.ralberix.viewmodel.EventDetailsUiState
import composekit.ComposeTextKit

/**
 * The caller owns uiState and reviewTabIndex. This function only reads them directly; any change
 * to the tab index goes through activity.selectReviewTab, and recomposition follows whatever that
 * method writes.
 */
@Composable
fun EventDetailsContent(uiState: MutableState<EventDetailsUiState>, activity: EventDetailsActivity, reviewTabIndex: MutableIntState) {
    ComposeTextKit.showTitledCard("活动详情", color = ComposeColor.White)
    // When activityDetail is null, the safe calls below yield null and every field takes its
    // default.
    val activityDetail = uiState.value.activityDetail;
    val shopActivityDetailCardDTO = activityDetail?.shopActivityDetailCardDTO
    Column(
        Modifier.fillMaxWidth()
            .padding(start = 13.dp, top = 10.dp, end = 13.dp)
            .background(ComposeColor.White, RoundedCornerShape(8.dp))
            .padding(bottom = 15.dp)
    ) {

        Box(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 15.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text("活动统计", color = ComposeColor.Black, fontSize = 14.sp)
            // Only the exact type "ONLY_DINE" shows "无需评价"; any other type, including null, shows
            // "图文评价".
            val type = if ("ONLY_DINE" == shopActivityDetailCardDTO?.type) "无需评价" else "图文评价"
            // The money values default to the string "0", so with no data the summary reads
            // "满￥0返￥0". With values 50 and 10 it reads "满￥50返￥10".
            val requireMoney = shopActivityDetailCardDTO?.requireMoney ?: "0"
            val rebateMoney = shopActivityDetailCardDTO?.rebateMoney ?: "0"
            Text(
                "$type | 满￥${requireMoney}返￥${rebateMoney} ",
                modifier = Modifier.alpha(0.9f).align(Alignment.CenterEnd),
                color = ComposeColor(Color.parseColor("#666666")),
                fontSize = 12.sp,
                letterSpacing = 0.sp
            )
        }

        // Six cells with equal weight split the card width evenly. Each count defaults to 0 and is
        // turned into text before it is passed with its label to activityStat.
        Row(Modifier.fillMaxWidth()) {
            activity.activityStat(Modifier.weight(1f), (shopActivityDetailCardDTO?.viewNum ?: 0).toString(), "已曝光")
            activity.activityStat(Modifier.weight(1f), (shopActivityDetailCardDTO?.enterShopNum ?: 0).toString(), "已进店")
            activity.activityStat(Modifier.weight(1f), (shopActivityDetailCardDTO?.countIng ?: 0).toString(), "进行中")
            activity.activityStat(Modifier.weight(1f), (shopActivityDetailCardDTO?.countAuditIng ?: 0).toString(), "审核中")
            activity.activityStat(Modifier.weight(1f), (shopActivityDetailCardDTO?.successNum ?: 0).toString(), "已完成")
            activity.activityStat(Modifier.weight(1f), (shopActivityDetailCardDTO?.currentInventory ?: 0).toString(), "剩余单")
        }
    }

    // The section header is a 2 by 15 dp red bar followed by the title, with 9 dp of spacing
    // between them.
    Row(
        Modifier.padding(start = 12.dp, top = 17.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // red marker bar before the section title
        Box(Modifier.size(2.dp, 15.dp).background(ComposeColor(Color.parseColor("#FF3C42")), RoundedCornerShape(1.dp)))
        Text(
            "审核记录",
            modifier = Modifier.padding(start = 9.dp),
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.copy(color = ComposeColor.Black, fontSize = 13.sp)
        )
    }

    // The padding before background sets the outer margin, and the padding after it sets the inset
    // of the tabs. Only the top corners are rounded, and the end inset of 30 dp is wider than the
    // start inset of 14 dp.
    Row(
        Modifier.padding(start = 12.dp, top = 9.dp, end = 12.dp, bottom = 12.dp)
            .fillMaxWidth()
            .wrapContentHeight()
            .background(ComposeColor.White, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
            .padding(start = 14.dp, top = 13.dp, end = 30.dp, bottom = 1.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Indexes 0, 1 and 2 map to the pending, passed and rejected tabs. A tab is selected when
        // reviewTabIndex equals its index, so a value outside 0..2 leaves no tab selected.
        ReviewTab("待审核", reviewTabIndex.intValue == 0, { activity.selectReviewTab(reviewTabIndex, 0) })
        ReviewTab("已通过", reviewTabIndex.intValue == 1, { activity.selectReviewTab(reviewTabIndex, 1) })
        ReviewTab("未通过", reviewTabIndex.intValue == 2, { activity.selectReviewTab(reviewTabIndex, 2) })
    }
}
