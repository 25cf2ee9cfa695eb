/*
 * Compose building blocks for a home page and its widgets. HomeContent wraps the page in a
 * pull-to-refresh layout. A refresh reloads the hall list and the first coupon page. On success it
 * turns each hall entry into an ExpandableListItem, combining coupon data from CouponViewModel
 * with login state and applicable coupons from UserViewModel, then lays the items out in a
 * LazyColumn. MenuList, StepIndicator, ScopedLabelText, LabeledButton and TripartiteCouponCard are
 * standalone widgets sized from measured widths or caller modifiers. WidthScaledPreview renders a
 * card under a density scaled to the screen width.
 */
@file:JvmName("PageComposablesKt")

package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.viewmodel.findApplicableCoupons
import com.belneno.android.ralberix.viewmodel.loadCoupon
import com.belneno.android.ralberix.viewmodel.refresh
import com.belneno.android.ralberix.viewmodel.couponData
import com.belneno.android.ralberix.viewmodel.uiState
import com.belneno.android.ralberix.viewmodel.isLogin
import com.belneno.android.ralberix.ui.page.DialogVisibility.PullRefreshBox as PullRefreshLayout
import androidx.compose.ui.text.font.h
import androidx.compose.ui.graphics.d

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.entity.CouponData
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import app.ui.cards.ComposableLayouts
import util.clickableItem
import screen.densityScale

/**
 * Takes the list state from the caller, so the scroll position stays with the caller even when the
 * Success branch leaves composition during Loading.
 */
@Composable
fun HomeContent(
    listState: LazyListState,
    homeViewModel: HallListViewModel,
    tunJuanViewModel: CouponViewModel,
    userViewModel: UserViewModel
) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // Reads false until the refresh flow first emits, and stops collecting while the lifecycle is
    // below STARTED.
    val isRefreshing by tunJuanViewModel.isRefreshing.collectAsStateWithLifecycle(initialValue = false)
    // Kept as a State object and read through value inside the Success branch, so coupon changes
    // recompose the content that reads them.
    val uiState = tunJuanViewModel.uiState.collectAsState()

    // Each pull triggers two independent reloads: the hall list through refresh(), and coupon page
    // 1 with 10 entries per page, passing the current activity.
    PullRefreshLayout(
        refreshing = isRefreshing,
        onRefresh = {
            homeViewModel.refresh()
            tunJuanViewModel.loadCoupon(
                TrialParty.NOT_YES,
                TrialParty.NOT_YES,
                1,
                10,
                activity
            )
        },
        content = {
            val collectAsState = homeViewModel.dataState.collectAsState(initial = DataState.Loading)
            val data = collectAsState.value
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // Loading and Revalidating emit nothing inside the column, so the page shows no
                // list until a Success or Error state arrives.
                when (data) {
                    is DataState.Error -> Text("Error: ${data.message}")
                    DataState.Loading,
                    DataState.Revalidating -> {

                    }
                    is DataState.Success -> {
                        // Snapshot of the coupon data taken at composition; every recomposition of
                        // this branch rebuilds all items from it.
                        val tunjuanData = uiState.value.couponData
                        val freeTrialData = data.data

                        // Produces one item per hall entry, in the same order, with the entry's id
                        // as the item id.
                        val expandableItems = freeTrialData.map { listItem ->
                            var params: Params? = null
                            var expressCouponData: ExpressCouponData? = null
                            var vipExpressCouponData: VipExpressCouponData? = null
                            var vipRideCouponData: VipRideCouponData? = null
                            var exchangeTotal = 0
                            // isLogin() and findApplicableCoupons() are called again for every
                            // entry on each recomposition, matching coupons by the entry's brand
                            // and id.
                            ExpandableListItem(
                                id = listItem.id,
                                content = listItem, // 传递完整的 HallInfoBean 对象
                                isLogin = userViewModel.isLogin(),
                                expressCouponData = expressCouponData,
                                vipExpressCouponData = vipExpressCouponData,
                                vipRideCouponData = vipRideCouponData,
                                userViewModel = userViewModel,
                                coupons = userViewModel.findApplicableCoupons(
                                    listItem.brand, listItem.id,
                                    tunjuanData, params
                                ),
                                escortRemains = exchangeTotal,
                                onClick = {

                                }
                            )
                        }

                        // The inner contentPadding spaces items from the list edges, while the
                        // outer modifier padding adds space outside the scrolling area.
                        LazyColumn(
                            state = listState,
                            contentPadding = PaddingValues(vertical = 4.dp, horizontal = 12.dp),
                            modifier = Modifier.padding(vertical = 10.dp) // 外层padding
                        ) {
                            // Each item goes to border together with its index and the whole list;
                            // its callback gets the changed item and a new state, and hands the
                            // item's hall bean and that state to navigate2FreeTrial.
                            expandableItems.forEachIndexed { index, item ->
                                border(expandableItems, index, item, userViewModel) { changedItem, newState ->
                                    val bean = changedItem.content
                                    context.navigate2FreeTrial(bean, newState)
                                }
                            }
                        }
                    }
                }
            }
        }
    )
}

/**
 * Horizontal menu strip showing four entries per visible width, with a small scroll indicator when
 * there are more than four entries.
 */
@Composable
fun MenuList(menuList: List<MenuItem>, onToLogin: () -> Unit) {
    val context = LocalContext.current
    // Starts at 0.dp, so items have zero width until the row reports its size through
    // onSizeChanged.
    var itemWidth by remember { mutableStateOf(0.dp) }

    val listState = rememberLazyListState()
    // 用于平滑动画的进度值
    val indicatorProgress = remember { mutableFloatStateOf(0f) }
    val density = LocalDensity.current

    // 监听滚动状态
    LaunchedEffect(listState) {
        // Recomputes the scroll fraction whenever the layout info or the first visible index
        // changes, and pushes it into indicatorProgress.
        snapshotFlow {
            val layoutInfo = listState.layoutInfo
            val visibleCount = layoutInfo.visibleItemsInfo.size
            // coerceAtLeast(1) prevents division by zero when every item is visible; for example,
            // 4 of 4 items gives 0, which becomes 1.
            val maxIndex = (layoutInfo.totalItemsCount - visibleCount).coerceAtLeast(1)
            // Example: 10 items with 4 visible gives maxIndex 6, so first visible index 3 gives
            // progress 0.5; the collector then clamps the result to 0..1.
            listState.firstVisibleItemIndex.toFloat() / maxIndex
        }.collect { progress ->
            indicatorProgress.floatValue = progress.coerceIn(0f, 1f)
        }
    }

    // The same shape is used for both the border and the translucent background, so their corners
    // line up.
    val cardShape = RoundedCornerShape(8.dp)
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(start = 12.dp, end = 12.dp)
            .border(1.dp, androidx.compose.ui.graphics.Color.White, cardShape)
            .background(androidx.compose.ui.graphics.Color.White.copy(alpha = 0.5f), cardShape)
            .padding(top = 12.dp, bottom = 12.dp)
    ) {
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .onSizeChanged { size ->
                    itemWidth = with(density) { (size.width / 4).toDp() }
                },
            state = listState
        ) {
            items(menuList) { menu ->
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .width(itemWidth)
                        .clickable {
                            // Every menu entry calls the same onToLogin callback, whichever entry
                            // is tapped.
                            onToLogin()
                        }
                ) {
                    // 菜单名称
                    Text(
                        text = menu.name,
                        color = Color.Yellow,
                        fontSize = 14.sp
                    )

                    ComposableLayouts.SpacerSize(3f, null)

                    // 菜单标签
                    Text(
                        text = menu.label,
                        color = Color.Yellow,
                        fontSize = 8.sp
                    )
                }
            }
        }
        // The indicator appears only when the entries overflow the four-per-row width.
        if (menuList.size > 4) {
            ComposableLayouts.SpacerSize(4f, null)

            // The track is 24dp and the thumb 8dp, leaving 16dp of travel; progress 0.5 moves the
            // thumb 8dp.
            val indicatorShape = RoundedCornerShape(2.dp, 2.dp, 1.dp, 1.dp)
            Box(
                modifier = Modifier
                    .width(24.dp)
                    .height(4.dp)
                    .background(
                        Color(android.graphics.Color.parseColor("#EEEEEE")),
                        indicatorShape
                    )
            ) {
                // 计算滑块偏移位置（基于滚动进度）
                val thumbOffset = indicatorProgress.floatValue * 16

                Box(
                    modifier = Modifier
                        .width(8.dp)
                        .height(4.dp)
                        .offset(x = thumbOffset.dp)
                        .background(
                            Color(android.graphics.Color.parseColor("#FF3B31")),
                            indicatorShape
                        )
                )
            }
        }
    }
}

/**
 * Tab strip where a highlight image slides under the current step, animating over 150 ms whenever
 * currentStep or the measured width changes.
 */
@Composable
fun StepIndicator(labels: List<String>, currentStep: Int, onStepClick: (Int, String) -> Unit) {
    // Filled in by onSizeChanged on the label row; until then the highlight has zero width and
    // zero offset.
    var containerWidth by remember { mutableStateOf(0.dp) }
    // The animation target multiplies by densityScale() and the offset later divides by it, so the
    // net offset is currentStep times the width per step. Example: a 336dp width with 4 labels
    // gives 84dp per step, so step 2 sits at 168dp.
    val density = LocalDensity.current

    // 创建动画状态，用于平滑过渡偏移量
    val animatedOffset by
        animateFloatAsState(
            currentStep * (densityScale() * containerWidth.value / labels.size),
            animationSpec = tween(
                durationMillis = 150,
                easing = androidx.compose.animation.core.t_2.b
            )
        )

    val topShape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)

    // 使用Box来布局，允许元素重叠
    Box(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 10.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.CenterStart
    ) {
        // Fixed 39dp translucent strip drawn first, so the 43dp highlight image and the labels
        // render on top of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(39.dp)
                .padding(horizontal = 1.dp)
                .border(0.5.dp, androidx.compose.ui.graphics.Color.White, topShape)
                .background(androidx.compose.ui.graphics.Color.White.copy(alpha = 0.5f), topShape)
        )
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Picks the highlight image by position: the first step, the last step, or any step in
            // between. With a single label, index 0 matches the first branch before the
            // labels.size - 1 branch.
            val iconRes = when (currentStep) {
                0 -> R.drawable.progress_start
                labels.size - 1 -> R.drawable.progress_end
                else -> R.drawable.progress_pass
            }
            // 高亮背景随当前步骤平移
            ComposableLayouts.Image(
                iconRes,
                Modifier
                    .width(containerWidth / labels.size)
                    .height(43.dp)
                    .offset(x = (animatedOffset / densityScale()).dp),
                androidx.compose.ui.layout.l_2.f
            )

            // 顶层：实际内容 - 圆点和标签
            ComposableLayouts.Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .fillMaxWidth()
                    .onSizeChanged {
                        // The measured row width drives both the highlight width and its animation
                        // target, so both follow size changes.
                        containerWidth = with(density) { it.width.toDp() }
                    }
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Each label takes weight 1f inside ScopedLabelText, so each slot is
                // containerWidth / labels.size wide, matching the highlight's width and step
                // offset.
                labels.forEachIndexed { index, stepName ->
                    ScopedLabelText(stepName, index, index == currentStep) {
                        onStepClick(index, stepName)
                    }
                }
            }
        }
    }
}

/**
 * Sets density to screen width in pixels divided by 360, so 360dp spans the full screen; a 1080 px
 * wide screen gives density 3.0. fontScale is fixed at 1, so the user's font size setting does not
 * apply here.
 */
@Composable
fun WidthScaledPreview() {
    val context = LocalContext.current
    val screenWidth = context.resources.displayMetrics.widthPixels
    val densityScale = screenWidth / 360f
    CompositionLocalProvider(
        LocalDensity provides Density(
            density = densityScale,
            fontScale = 1.0f
        )
    ) {
        // Calls the stored statsCardLambda with the current composer so the card draws under the
        // overridden density.
        DialogComposables.statsCardLambda.invoke(androidx.compose.runtime.currentComposer, 0)
    }
}

/**
 * RowScope receiver is required for weight(1f), which gives every label an equal share of the row.
 * isMainHobbies switches the text between red and grey.
 */
@Composable
fun RowScope.ScopedLabelText(text: String, ratio: Int, isMainHobbies: Boolean, onClick: () -> Unit) {
    // 使用外部传入的支持权重的Modifier
    Box(
        modifier = Modifier
            .weight(1f)
            .clickableItem {
                // The whole weighted box, not only the text, responds to taps.
                onClick()
            }
    ) {
        Text(
            text = text,
            style = LocalTextStyle.current.copy(
                color = Color(
                    android.graphics.Color.parseColor(if (isMainHobbies) "#FF1A19" else "#999999")
                ),
                fontSize = 15.sp,
                fontWeight = androidx.compose.ui.text.font.l_2.h
            ),
            modifier = Modifier
                .align(Alignment.Center)
        )
    }
}

/**
 * Two stacked red texts, a larger value above a smaller label; the caller's modifier comes first,
 * and the clickable is added after it.
 */
@Composable
fun LabeledButton(
    modifier: Modifier,
    text: String,
    label: String,
    onClick: () -> Unit
) {
    ComposableLayouts.Column(
        modifier = modifier.clickableItem { onClick() }
    ) {
        Text(
            text = text, color = Color(0xFFFF1A19), fontSize = 18.sp,
            modifier = Modifier.padding(bottom = 2.dp),
            style = LocalTextStyle.current.copy(
                textAlign = TextAlign.Center, lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.None
                )
            )
        )
        Text(label, fontSize = 12.sp, color = Color(0xFFFF1A19))
    }
}

/**
 * Coupon row with the remaining count and expiry date on the left and a use button on the right;
 * tapping the row or the button calls onUseNow with the same coupon.
 */
@Composable
fun TripartiteCouponCard(
    coupon: CouponData.TripartiteFreeDineCoupon,
    onUseNow: (CouponData.TripartiteFreeDineCoupon) -> Unit
) {
    ComposableLayouts.Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(bottom = 10.dp)
            .clickableItem {
                onUseNow(coupon)
            }
    ) {
        // 左侧信息列
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 可用额度
            Text(
                text = coupon.freeDineNum.toString(),
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium
            )
            // Fixed caption under the remaining-use count.
            Text(text = "可用次数")
            // Vertical gap separating the count block from the expiry block.
            ComposableLayouts.SpacerSize(18f, null)
            // Keeps at most the first ten characters of expireTime, so a timestamp that starts
            // with a ten-character date shows only the date; shorter strings show unchanged.
            Text(
                text = coupon.expireTime.take(10),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium
            )
            Text(text = "到期日")
        }

        // 右侧按钮
        Button(
            onClick = { onUseNow(coupon) },
            shape = RoundedCornerShape(20.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFFFF1A19),
                contentColor = Color.White
            ),
            modifier = Modifier
                .width(108.dp)
                .height(48.dp),
        ) {
            // The button has a fixed 108x48dp size, so the label must fit in that width at 16sp.
            Text(
                text = "立即使用",
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
