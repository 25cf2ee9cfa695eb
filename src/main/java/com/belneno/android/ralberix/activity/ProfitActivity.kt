/*
 * Shows a profit screen. initContent starts loads on several activity view models, then sets
 * Compose content to ProfitContent. ProfitContent draws a header sized from the status bar inset,
 * a TabBar and a HorizontalPager that share one PagerState. Tapping a tab scrolls the pager, and
 * the pager's current page and swipe fraction set the tab colours and slide the indicator. The
 * "selectedIndex" intent extra picks the page shown first.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.load

import android.graphics.Color as AndroidColor
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import pager.PagerPageCountProvider
import com.belneno.android.ralberix.viewmodel.FetchShopRewardList
import com.belneno.android.ralberix.viewmodel.InviteStatisticsCallback
import com.belneno.android.ralberix.viewmodel.InviteStatisticsLoader
import com.belneno.android.ralberix.viewmodel.InviteViewModel
import com.belneno.android.ralberix.viewmodel.LoadSimpleList
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.ProfitLoadBlock
import com.belneno.android.ralberix.viewmodel.ProfitViewModel
import com.belneno.android.ralberix.viewmodel.ShopDetailViewModel
import com.belneno.android.ralberix.viewmodel.SimpleListViewModel
import com.belneno.android.ralberix.viewmodel.StableConstants
import kotlinx.coroutines.launch
import util.composableClickable
import widgets.TintedResourceIcon
import kotlin.math.roundToInt

/**
 * The view models are reached through this activity, because ProfitPagerContent receives
 * this@ProfitActivity.
 */
class ProfitActivity : BaseEventActivity() {
    /**
     * Each delegate creates its view model lazily on first access and scopes it to this activity,
     * so every page and the init code share the same instance.
     */
    val shopDetailViewModel: ShopDetailViewModel by viewModels()
    val stableConstants: StableConstants by viewModels()
    val orderListViewModel: OrderListViewModel2 by viewModels()
    val simpleListViewModel: SimpleListViewModel by viewModels()
    val profitViewModel: ProfitViewModel by viewModels()
    val inviteViewModel: InviteViewModel by viewModels()

    @Composable
    fun ProfitContent(
        selectedIndex: Int
    ) {
        // Holds the top system-bar inset in pixels; it is overwritten on every recomposition so
        // the header follows inset changes.
        val screenHeight = remember { mutableIntStateOf(0) }
        val density = LocalDensity.current
        // 系统栏顶部高度（像素值）
        screenHeight.intValue = WindowInsets.systemBars.getTop(density)
        // The Column stacks the header, the tab bar and the pager, and the pager takes the
        // remaining height through weight(1f).
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The inset is in pixels and is converted to dp below for the header height and top
            // padding; 45dp is the title row below the inset.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .height(with(density) { screenHeight.intValue.toDp() } + 45.dp)
                    .padding(
                        start = 15.dp,
                        top = with(density) { screenHeight.intValue.toDp() },
                        end = 15.dp,
                        bottom = 0.dp
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                // 标题栏左侧图标
                TintedResourceIcon(
                    2131689482,
                    Modifier.composableClickable { finish() },
                    Color.Black
                )
                // Aligned to the Box centre rather than after the icon, so the title stays centred
                // on the whole width whatever the icon's size.
                Text(
                    "我的收益",
                    modifier = Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center,
                    style = LocalTextStyle.current.copy(
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
            // The list length fixes the page count, the number of tabs and the tab width used for
            // the indicator, so these three always agree.
            val tabs = listOf("资金明细", "返利收益", "平台奖励", "提现明细")
            // The pager starts at page 0; the requested page is applied afterwards by the
            // LaunchedEffect below.
            val pagerState = rememberPagerState(
                initialPage = 0,
                pageCount = { tabs.size }
            )
            // 导航栏
            TabBar(
                tabsInfo = tabs,
                pagerState = pagerState,
                onTabClick = { }
            )
            // Keyed on selectedIndex, so the effect runs on first composition and again only if a
            // different index is passed in, not on every recomposition.
            LaunchedEffect(selectedIndex) {
                // scrollToPage jumps straight to the page without animating.
                pagerState.scrollToPage(selectedIndex)
            }
            val coroutineScope = rememberCoroutineScope()
            // Each page index is handed to the function built by ProfitPagerContent, which is
            // called with the pager scope as receiver.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) { page ->
                ProfitPagerContent(
                    profitActivity = this@ProfitActivity,
                    scope = coroutineScope,
                    pagerState = pagerState
                )(this, page)
            }
        }
    }

    /**
     * The tab row and the indicator are drawn in the same 40dp Box, with the indicator layered on
     * top of the row.
     */
    @Composable
    fun TabBar(
        tabsInfo: List<String>,
        pagerState: PagerState,
        onTabClick: (Int) -> Unit
    ) {
        val coroutineScope = rememberCoroutineScope()
        val density = LocalDensity.current
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .height(40.dp)
        ) {
            // 顶部导航栏 - 使用 Row 布局
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // isSelected reads currentPage, so a tab's colour and weight switch when the pager
                // settles past the halfway point of a swipe.
                tabsInfo.forEachIndexed { index, title ->
                    val isSelected = pagerState.currentPage == index
                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = title,
                            modifier = Modifier
                                .composableClickable {
                                    // The scroll needs a coroutine because scrollToPage suspends;
                                    // the click handler itself is not a coroutine.
                                    coroutineScope.launch {
                                        pagerState.scrollToPage(index)
                                    }
                                    // The callback runs right after the scroll is launched,
                                    // without waiting for the scroll to finish.
                                    onTabClick(index)
                                }
                                .padding(vertical = 4.dp),
                            color = if (isSelected) Color(0xFFFF2423)
                            else Color(AndroidColor.parseColor("#666666")),
                            fontSize = 15.sp,
                            fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Medium,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
            // 计算当前选中页面的位置和宽度，让指示器在滑动时平滑移动
            val totalWidthPx = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
            // The width comes from the screen, not from the Box, so the indicator lines up only
            // while the bar spans the full screen width; tabsInfo must be non-empty because its
            // size is the divisor.
            val tabWidthPx = totalWidthPx / tabsInfo.size
            val indicatorWidthPx = tabWidthPx * 0.6f  // 指示器宽度为Tab宽度的60%
            // The indicator is centred in its tab. For a 360dp screen at density 2 there are
            // 720px, so each of 4 tabs is 180px, the indicator is 108px and the gap on each side
            // is 36px.
            val centerOffsetPx = (tabWidthPx - indicatorWidthPx) / 2f
            // 基于 pagerState.currentPage 和 currentPageOffsetFraction 计算平滑位置
            val currentPage = pagerState.currentPage
            val offsetFraction = pagerState.currentPageOffsetFraction
            // The fraction follows the finger during a swipe, so the position is fractional.
            // Halfway from page 1 to page 2 it is 1.5, and X becomes 36 + 1.5 × 180 = 306px.
            val currentPosition = currentPage + offsetFraction
            val animatedOffsetX = centerOffsetPx + currentPosition * tabWidthPx
            // The top 37dp minus the 2dp lift puts the 3dp bar at 35–38dp, just above the 40dp
            // bottom edge.
            val indicatorTopPx = with(density) { 37.dp.toPx() }
            val indicatorLiftPx = with(density) { 2.dp.toPx() }
            Box(
                modifier = Modifier.fillMaxSize()
            ) {
                // 底部指示器 - 跟随滑动平滑移动
                Box(
                    modifier = Modifier
                        .offset {
                            // The offset lambda runs at placement, and both values are rounded to
                            // whole pixels.
                            IntOffset(
                                animatedOffsetX.roundToInt(),
                                (indicatorTopPx - indicatorLiftPx).roundToInt()
                            )
                        }
                        .width(with(density) { indicatorWidthPx.toDp() })
                        .height(3.dp)
                        .clip(RoundedCornerShape(50))
                        .background(Color(0xFFFF2423))
                )
            }
        }
    }

    /**
     * Every list view model is reset before its load block is passed in, so each load starts from
     * a cleared state. All of these loads are started before setContent runs.
     */
    override fun initContent() {
        orderListViewModel.changeStatus("3")
        shopDetailViewModel.loadShops(true)
        inviteViewModel.refreshAll()
        // The same provider instance goes to both the loader and the callback, so both work from
        // one shared count.
        val pageCountProvider = PagerPageCountProvider(27)
        inviteViewModel.launchTracked(
            InviteStatisticsLoader(inviteViewModel, pageCountProvider, null),
            InviteStatisticsCallback(pageCountProvider)
        )
        simpleListViewModel.resetState()
        simpleListViewModel.load(LoadSimpleList(simpleListViewModel, null))
        profitViewModel.resetState()
        profitViewModel.load(FetchShopRewardList(profitViewModel, null))
        stableConstants.resetState()
        stableConstants.load(
            ProfitLoadBlock(stableConstants, null)
        )
        // Falls back to DEFAULT_INDEX, the first tab, when the extra is absent.
        val selectedIndex = intent.getIntExtra("selectedIndex", DEFAULT_INDEX)
        this.setContent {
            ProfitContent(
                selectedIndex = selectedIndex
            )
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
