/*
 * Compose UI for a profit screen, built from two composables. StatisticsHeader stacks three parts:
 * a white card with three statistics read from InviteViewModel, a title row with a red accent bar,
 * and a pull-to-refresh area whose list comes from ScreenComposable, driven by
 * OrderListViewModel2's state flow. OrderItem draws one Order as a card: shop avatar, name,
 * platform icon, two timestamps, a rebate amount, and an optional status-dependent message
 * underneath. The refresh spinner follows only the order list's load state, but a pull reloads
 * both orders and statistics.
 */
@file:JvmName("ProfitComposablesKt")

package com.belneno.android.ralberix.ui.profit
import com.belneno.android.ralberix.viewmodel.loadStatistics
import com.belneno.android.ralberix.viewmodel.loadOrders

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.activity.ScreenComposable
import com.belneno.android.ralberix.common.UrlImage as ActionButtonPlaceholder
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.ui.page.DialogVisibility.PullRefreshBox
import com.belneno.android.ralberix.viewmodel.InviteViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.PullUpListState
import state.LoadState
import shapes.CornerHelper
import url.UrlHelper

@Composable
fun StatisticsHeader(statisticsViewModel: InviteViewModel, orderViewModel: OrderListViewModel2) {
    // collectAsState subscribes to the flow, and each emission recomposes this function. That
    // recomposition also re-reads the statistics getters and the refreshing flag below.
    val state by orderViewModel.stateFlowReadonly.collectAsState()

    // Remembered so the scroll position survives recomposition; it is handed to ScreenComposable,
    // so the list keeps its place when order state changes.
    val listState = rememberLazyListState()


    // The 80dp height is applied before the padding, so it includes the 13dp side and 15dp top
    // insets. The background comes after the padding, so the white rounded card is drawn inside
    // them, leaving 65dp of card height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .padding(start = 13.dp, end = 13.dp, top = 15.dp, bottom = 0.dp)
            .background(Color.White, CornerHelper.rounded(8.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each of the three boxes has weight 1f, so the row splits into equal thirds whatever the
        // value lengths.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // The safe-call chain shows "0" when getStatistics() returns null or when the field
            // itself is null.
            StatItem(statisticsViewModel.getStatistics()?.totalSignNum?.toString() ?: "0", "")
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            StatItem(statisticsViewModel.getStatistics()?.totalOrderNum?.toString() ?: "0", "累积完成订单")
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center,
        ) {
            // The elvis operator falls back to the Int 0 when statistics or the field are missing,
            // and toString then renders whichever value was chosen.
            val totalCashback = statisticsViewModel.getStatistics()?.totalCashback ?: 0
            StatItem(totalCashback.toString(), "")
        }
    }
    Row(
        modifier = Modifier
            .padding(top = 15.dp, bottom = 7.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // accent bar in front of the section title
        Box(
            modifier = Modifier
                .padding(start = 13.dp)
                .size(2.dp, 15.dp)
                .background(Color(AndroidColor.parseColor("#FF3C42")), CornerHelper.rounded(1.dp))
        )
        Text(
            text = "",
            modifier = Modifier.padding(start = 9.dp),
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.copy(color = Color.Black, fontSize = 13.sp),
        )
    }

    // The spinner shows only while the order state is LOADING, so a statistics reload alone never
    // displays it. Pulling calls loadOrders with STATE_INIT and loadStatistics, one after the
    // other.
    PullRefreshBox(
        refreshing = state.loadState == LoadState.LOADING,
        onRefresh = {
            orderViewModel.loadOrders(PullUpListState.STATE_INIT)
            statisticsViewModel.loadStatistics()
        },
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxSize(),
        content = {
            ScreenComposable(
                viewModel = orderViewModel,
                listState = listState,
                state = state,
            )
        },
    )

}

@Composable
fun OrderItem(order: Order) {
    // compose implement layout for order item
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 0.dp, end = 0.dp, top = 8.dp, bottom = 0.dp)
            .background(Color.White, CornerHelper.rounded(8.dp)),
    ) {
        // Declared without a value and assigned exactly once in every branch of the when, which
        // Kotlin's definite-assignment check requires.
        val feedback: String
        when (order.status) {
            // For status 6 the message is reviewTips, falling back to an empty string when it is
            // null; an empty message suppresses the message row at the bottom of the card.
            6 -> feedback = order.reviewTips ?: ""
            10 -> feedback = "本次订单在返利后退款，您需要返还本次订单获得的收益"
            11 -> feedback = "返利打款中，预计24小时内到账"
            else -> {feedback = ""}
        }

        // With no message, the info row supplies its own 12dp bottom gap. Otherwise the padding is
        // 0, because the message Text adds 12dp above itself, and keeping both would double the
        // spacing.
        val infoPadding = if (feedback.isEmpty() == true)  12.dp else 0.dp

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 12.dp, bottom = infoPadding),
        ) {
            // A 70dp avatar clipped to 6dp corners. The shop avatar path is passed through
            // UrlHelper.resolve only when it is non-null.
            ActionButtonPlaceholder(
                Modifier
                    .size(70.dp)
                    .clip(CornerHelper.rounded(6.dp)),
                order.shopAvatar?.let { UrlHelper.resolve(it) }.toString(),
            )
            Column(modifier = Modifier.padding(start = 7.5.dp)) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // Limiting the name to 85% of the width leaves room for the platform icon,
                    // which is aligned CenterEnd in the same Box. A long name is then ellipsized
                    // on one line instead of running under the icon.
                    Text(
                        text = "${order.shopName}",
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .fillMaxWidth(0.85f),
                        color = Color.Black,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // platform icon
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 16.5.dp),
                    ) {
                        // Picks one of three drawable resource ids by comparing platformType, with
                        // the last id used whenever neither comparison matches.
                        Image(
                            painter = painterResource(
                                if (order.platformType == "") 2131689624
                                else if (order.platformType == "") 2131689607 else 2131689798
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(12.5.dp),
                        )
                    }
                }
                Spacer(modifier = Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column {
                        // Null becomes an empty string, and values of at least 16 characters keep
                        // only their first 16. For example, a 19-character value loses its last 3
                        // characters, while a 10-character value is shown whole.
                        val createdTime = when {
                            order.createdTime == null -> ""
                            order.createdTime!!.length >= 16 -> order.createdTime?.take(16)
                            else -> order.createdTime
                        }
                        Text(
                            text = "" + createdTime,
                            color = Color(AndroidColor.parseColor("#999999")),
                            fontSize = 12.sp,
                        )
                        // The audit time is trimmed with the same rule as the creation time, so
                        // both lines line up in format.
                        val auditTime = when {
                            order.auditTime == null -> ""
                            order.auditTime!!.length >= 16 -> order.auditTime?.take(16)
                            else -> order.auditTime
                        }
                        Text(
                            text = "" + auditTime,
                            color = Color(AndroidColor.parseColor("#999999")),
                            fontSize = 12.sp,
                        )
                    }
                    // Filling the remaining width with CenterEnd alignment pushes the amount to
                    // the right edge of the card, 12.5dp in from it.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 12.5.dp),
                        contentAlignment = Alignment.CenterEnd,
                    ) {
                        // Status 6 adds a plus sign and turns the amount red. For example,
                        // rebateMoney "3.5" becomes "+3.5元" for status 6 and "3.5元" otherwise, and
                        // a null rebateMoney gives "0元".
                        val commission =
                            String.format("%s%s元", if (order.status == 6) "+" else "", order.rebateMoney ?: "0")
                        Text(
                            text = commission,
                            color = Color(
                                if (order.status == 6) AndroidColor.parseColor("#FF2625") else AndroidColor.parseColor("#151515")
                            ),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }

        }

        // The message row appears only for status 10, status 11, or status 6 with non-empty
        // reviewTips, matching the infoPadding choice above.
        if (feedback.isNotEmpty()) {
            Text(
                text = feedback,
                modifier = Modifier.padding(start = 12.dp, top = 12.dp, end = 0.dp, bottom = 12.dp),
                color = Color(AndroidColor.parseColor("#151515")),
                fontSize = 12.sp,
            )
        }
    }
}
