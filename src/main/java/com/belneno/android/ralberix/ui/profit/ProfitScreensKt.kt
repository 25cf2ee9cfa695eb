/*
 * Builds a two-page statistics screen: a summary card, a tab strip, and a horizontal pager of two
 * lists, plus small text and row helpers. StatisticsPage owns the selected-tab index. One effect
 * scrolls the pager to match that index, and another watches the drag offset and moves the index
 * once a swipe passes 30% of a page, so tabs and pager stay in step from either side.
 * InvitePagerContent collects both list states once and passes them to every page, and each page
 * picks its content by its index.
 */
@file:JvmName("ProfitScreensKt")

package com.belneno.android.ralberix.ui.profit
import androidx.compose.runtime.currentComposer

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.SpacerSize
import components.SubCard
import com.belneno.android.ralberix.ui.dialog.RalbeRixDialogContent
import com.belneno.android.ralberix.viewmodel.InviteViewModel
import com.belneno.android.ralberix.viewmodel.ProfitViewModel
import com.belneno.android.ralberix.viewmodel.SimpleListViewModel
import kotlin.math.abs
import kotlinx.coroutines.flow.collectLatest

/**
 * BlackText, RedText and GrayText differ only in colour, and for GrayText also a 13sp size and
 * normal weight.
 */
@Composable
fun BlackText(text: String) {
    Text(
        text = text,
        textAlign = TextAlign.Center,
        style = LocalTextStyle.current.copy(
            color = Color(AndroidColor.parseColor("#000000")),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        ),
    )
}

/**
 * statisticsViewModel feeds only the summary row. inviteViewModel and shopInviteViewModel are
 * passed through to the pager pages.
 */
@Composable
fun StatisticsPage(
    statisticsViewModel: InviteViewModel,
    inviteViewModel: SimpleListViewModel,
    shopInviteViewModel: ProfitViewModel,
) {
    // Index of the selected tab, kept in sync with the pager below
    val tabState = remember { mutableIntStateOf(0) }
    SubCard(
        modifier = Modifier.padding(
            start = 13.dp,
            top = 15.dp,
            end = 13.dp,
        )
            .fillMaxWidth()
            .height(100.dp)
            .background(Color.White, RoundedCornerShape(8.dp)),
    ) {
        InviteContentRow(
            inviteViewModel = statisticsViewModel,
        )
    }
    SubCard(
        modifier = Modifier.padding(
            start = 14.dp,
            top = 10.dp,
        )
            .fillMaxWidth()
            .height(24.dp),
    ) {
        // The returned composable is invoked directly with the current composer. It is given
        // tabState, the same state both pager effects below read and write.
        RalbeRixDialogContent(
            6, tabState,
        ).invoke(null, currentComposer, 0)
    }
    // The page count is fixed at 2, so the valid indices are 0..1, which the range check in the
    // offset collector relies on.
    val pagerState = rememberPagerState(
        pageCount = { 2 },
    )
    // The effect restarts on every tab change, and the restart cancels a scroll animation that is
    // still running.
    LaunchedEffect(tabState.intValue) {
        pagerState.animateScrollToPage(tabState.intValue)
    }
    LaunchedEffect(pagerState) {
        // The offset is the distance in pages from the settled page, negative toward page 0. For
        // example, settled 0 with fraction 0.4 gives 0.4, and settled 1 with fraction -0.35 gives
        // -0.35.
        snapshotFlow {
            pagerState.currentPage - pagerState.settledPage + pagerState.currentPageOffsetFraction
        }
            .collectLatest { offset ->
                val currentPage = pagerState.settledPage
                // The sign picks the direction; an offset of exactly zero counts as forward.
                val nextPage = if (offset < 0) {
                    currentPage - 1
                } else {
                    currentPage + 1
                }
                // This keeps the index in range. For example, settled 1 with a positive offset
                // gives nextPage 2, which is ignored.
                if (nextPage in 0..1) {
                    // Offsets of 0.3 or less leave the tab alone. With 0.4 from page 0, the tab
                    // becomes 1, and that restarts the first effect.
                    if (abs(offset) > 0.3f) {
                        tabState.intValue = nextPage
                    }
                }
            }
    }
    InvitePagerContent(
        pagerState = pagerState,
        inviteViewModel = inviteViewModel,
        shopInviteViewModel = shopInviteViewModel,
    )
}

@Composable
@OptIn(ExperimentalFoundationApi::class)
fun InvitePagerContent(
    pagerState: PagerState,
    inviteViewModel: SimpleListViewModel,
    shopInviteViewModel: ProfitViewModel,
) {
    // Both states are collected outside the pager, so the two pages share the same State objects
    // instead of each page subscribing.
    val orders = inviteViewModel.listState.collectAsState()
    val withDrawOrders = shopInviteViewModel.listState.collectAsState()
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .padding(
                start = 12.dp,
                top = 7.dp,
                end = 12.dp,
            ),
    ) { page ->
        InviteProfitPager(
            selectedIndex = page,
            inviteViewModel = inviteViewModel,
            shopInviteViewModel = shopInviteViewModel,
            inviteUiState = orders,
            shopUiState = withDrawOrders,
        )
    }
}

@Composable
fun RedText(text: String) {
    Text(
        text = text,
        textAlign = TextAlign.Center,
        style = LocalTextStyle.current.copy(
            color = Color(AndroidColor.parseColor("#FF2625")),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        ),
    )
}

/**
 * GrayText has a lighter, smaller style for secondary text.
 */
@Composable
fun GrayText(text: String) {
    Text(
        text = text,
        textAlign = TextAlign.Center,
        style = LocalTextStyle.current.copy(
            color = Color(AndroidColor.parseColor("#888888")),
            fontSize = 13.sp,
        ),
    )
}

/**
 * The item row sits in a white rounded card followed by an 8dp gap, so stacked rows are spaced
 * without extra spacing from the caller. subInfo is shown as the row's time and money as its
 * number.
 */
@Composable
fun InfoRow(
    headIcon: String,
    name: String,
    subInfo: String,
    money: String,
) {
    SubCard(
        modifier = Modifier.fillMaxWidth()
            .wrapContentHeight()
            .background(
                Color.White,
                RoundedCornerShape(8.dp),
            )
            .padding(
                12.dp,
            ),
    ) {
        ProfitItemRow(
            image = headIcon,
            number = money,
            itemName = name,
            time = subInfo,
        )
    }
    SpacerSize(
        size = 8.dp,
    )
}
