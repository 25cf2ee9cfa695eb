/*
 * Renders the order list screen: a search field, a tab row with a sliding indicator, a pager of
 * order pages, and a card per order with status chips, a countdown, cancel and delete dialogs and
 * a detail sheet. Data comes from OrderListViewModel2. Tab switches, committed searches, clearing
 * a search and lifecycle resume all go through loadOrderState, which fetches the tab's UI state,
 * resets it and asks loadPage for the first page with the tab's status string and search text. The
 * card reads order.status as an integer code, and the small top-level helpers map that code to
 * labels, colors and time lines. Times are yyyy-MM-dd HH:mm:ss strings, and the countdown is the
 * difference of two parsed values.
 */
@file:JvmName("OrderPageKt")

package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.viewmodel.orderStatistics
import com.belneno.android.ralberix.viewmodel.cancelOrder
import com.belneno.android.ralberix.viewmodel.deleteOrder
import com.belneno.android.ralberix.viewmodel.loadPage
import com.belneno.android.ralberix.viewmodel.selectOrder
import com.belneno.android.ralberix.viewmodel.extraInfoFlow
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.common.openOrderAction
import com.belneno.android.ralberix.common.throttleClick
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.OrderStatistics
import com.belneno.android.ralberix.viewmodel.OrderViewModel
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import compat.nonNegative
import helper.formatSeconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.NetworkImage
import util.appLog
import com.belneno.android.ralberix.common.noRippleClickable
import util.toImageUrl
import widget.DividerLine
import widget.FlowLayout
import widget.TitleBar
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

/**
 * Draws one order as a white card in three parts: a header with the order number, a copy icon and
 * the status text; a body with the shop image, tags, time lines and countdown; and a footer with
 * extra info and action buttons. Tapping the card opens the detail sheet only when showActivity is
 * true, and the same flag also hides the cancel and action buttons. The three dialog flags are
 * remembered locally, so each card owns its own dialogs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderCard(
    order: Order,
    t: String,
    key: String,
    showActivity: Boolean,
    orderStatistics: OrderStatistics,
    orderViewModel: OrderListViewModel2,
    userViewModel: SignUpViewModel,
) {
    // 获取当前屏幕的 Context
    val context = LocalContext.current
    // 获取当前屏幕的 Activity
    val activity = LocalActivity.current
    // Collected by this card and handed unchanged to OrderExtraInfo in the footer, so the card
    // recomposes whenever the flow emits.
    val extraInfo = orderViewModel.extraInfoFlow().collectAsState()

    // 未下单订单距截止时间的剩余秒数
    val remainingSeconds = run {
        // Only status 1 uses the step deadline; every other status starts the countdown at 0.
        val stepEndTime = if (order.status == 1) order.stepEndTime else null
        if (stepEndTime != null) {
            // Now is formatted to text and parsed back with the same pattern. This drops
            // sub-second precision and puts both values on the same UTC-based scale, so the local
            // offset cancels in the difference. Example: a deadline 90 seconds after now gives 90.
            // Both parses throw DateTimeParseException if stepEndTime is not in yyyy-MM-dd
            // HH:mm:ss form.
            val now = parseDateTimeToEpochSecond(currentDateTimeText())
            // The Long difference is narrowed to Int and passed through nonNegative before it
            // seeds the countdown.
            nonNegative((parseDateTimeToEpochSecond(stepEndTime) - now).toInt())
        } else {
            0
        }
    }
    // Keyed on orderNum, so later recompositions recompute remainingSeconds but do not restart the
    // producer; the ticking value resets only when the card shows a different order. Starting at
    // 90, it reaches 0 after about 90 one-second delays and the loop ends. Starting at 0, the loop
    // never runs.
    val countdown = produceState(initialValue = remainingSeconds, order.orderNum) {
        while (value > 0) {
            delay(1000)
            value -= 1
        }
    }

    // These three flags are the only switches for the detail sheet, the delete dialog and the
    // cancel dialog below.
    var showDeleteDialog by remember { mutableStateOf(false) }
    var showDetailSheet by remember { mutableStateOf(false) }
    var showCancelDialog by remember { mutableStateOf(false) }

    if (showDetailSheet) {
        // skipPartiallyExpanded makes the sheet open fully instead of stopping at half height.
        // Every dismissal path clears showDetailSheet, so the sheet leaves composition.
        ModalBottomSheet(
            onDismissRequest = { showDetailSheet = false },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            shape = RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
        ) {
            OrderDetailSheet(
                order = order,
                t = t,
                key = key,
                orderViewModel = orderViewModel,
                userViewModel = userViewModel,
                onDismiss = { showDetailSheet = false },
            )
        }
    }

    // Opened for status 8 or 9 from the action button. Confirming closes the dialog before asking
    // the view model to delete the order with the same t and key the card received.
    if (showDeleteDialog) {
        ConfirmDialog(
            title = "删除订单",
            content = "确定删除订单？",
            onConfirm = {
                showDeleteDialog = false
                orderViewModel.deleteOrder(order, t, key)
            },
            onDismiss = { showDeleteDialog = false },
            onCancel = { showDeleteDialog = false },
        )
    }

    if (showCancelDialog) {
        // Remembered inside the if branch, so the counter is discarded when the dialog closes and
        // starts again at 2 each time it opens.
        val confirmCountdown = remember { mutableIntStateOf(2) }
        // Keyed on Unit, so it runs once per opening and is cancelled when the dialog leaves
        // composition.
        LaunchedEffect(Unit) {
            while (confirmCountdown.intValue > 0) {
                delay(1000)
                confirmCountdown.intValue -= 1
            }
        }
        // The label shows the count in parentheses while it is positive, first 2 and then 1, and
        // switches to the plain label once the counter reaches 0.
        val confirmText = if (confirmCountdown.intValue > 0) {
            "确认取消（" + confirmCountdown.intValue + "）"
        } else {
            "确定取消"
        }
        ConfirmDialog(
            title = "取消报名",
            content = "本订单已送达，评价后即可获得返利。取消后本订单将无法再次参与活动，需要重新下单哦",
            label = confirmText,
            cancelLabel = "我在想想",
            onConfirm = {
                if (confirmCountdown.intValue <= 0) {
                    // Taps are ignored while the counter is above 0 and the dialog stays open.
                    // Only after it expires does confirm close the dialog and cancel the order.
                    showCancelDialog = false
                    orderViewModel.cancelOrder(order, t, key)
                }
            },
            onDismiss = { showCancelDialog = false },
            onCancel = { showCancelDialog = false },
        )
    }

    // Padding comes before background, so the white rounded area is inset from the list edges. The
    // click handler applies to the white card, not to the outer margin.
    Column(
        modifier = Modifier
            .padding(start = 13.dp, top = 11.dp, end = 13.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .noRippleClickable {
                // The order is selected in the view model before the sheet opens; the sheet also
                // receives the order directly.
                if (showActivity) {
                    orderViewModel.selectOrder(order)
                    showDetailSheet = true
                }
            },
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 11.5.dp, top = 9.5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null orderNum shows as an empty id rather than the text null.
            Text(
                text = "订单ID：" + (order.orderNum ?: ""),
                color = Color(android.graphics.Color.parseColor("#666666")),
                fontSize = 12.sp,
            )

            Spacer(modifier = Modifier.width(4.5.dp))

            Icon(
                painter = painterResource(2131689636),
                contentDescription = null,
                modifier = Modifier
                    .size(9.5.dp, 10.5.dp)
                    .noRippleClickable {
                        // Copies an empty string when orderNum is null. The extension also shows a
                        // toast.
                        context.copyTextToClipboard(order.orderNum ?: "")
                    },
            )

            // fillMaxWidth takes the rest of the header row, and CenterEnd pushes the status text
            // to the right edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // Status 3 reads differently for ONLY_DINE activities. A null activityType is
                // passed as an empty string, so it takes the non-dine branch.
                Text(
                    text = getOrderStatusText(order.status, order.activityType ?: ""),
                    color = getOrderStatusColor(order.status),
                    fontSize = 12.sp,
                )
            }
        }

        Spacer(modifier = Modifier.height(9.dp))

        DividerLine(
            modifier = Modifier
                .height(1.dp)
                .padding(horizontal = 12.dp),
            color = Color(0xFFF5F5F5),
        )

        Spacer(modifier = Modifier.height(11.5.dp))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
        ) {
            // Falls back to an empty URL when shopAvatar is null. The painter resource is passed
            // as NetworkImage's fourth argument.
            NetworkImage(
                order.shopAvatar?.toImageUrl() ?: "",
                "Rounded Image",
                Modifier
                    .size(70.dp)
                    .clip(RoundedCornerShape(6.dp)),
                painterResource(2131689517),
                ContentScale.Crop,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp),
            ) {
                FlowLayout(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = order.shopName ?: "",
                        fontSize = 15.sp,
                    )
                }

                Spacer(modifier = Modifier.height(6.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Any activityType other than exactly IMG_TEXT_EVALUATE, null included, gets
                    // the second tag text and the green color.
                    val isImgTextEvaluate = "IMG_TEXT_EVALUATE" == order.activityType
                    OrderTagChip(
                        text = if (isImgTextEvaluate) "图文评价" else "无需评价",
                        borderColor = Color(android.graphics.Color.parseColor(if (isImgTextEvaluate) "#FF971E" else "#41B441")),
                        textColor = Color(android.graphics.Color.parseColor(if (isImgTextEvaluate) "#FF971E" else "#41B441")),
                    )

                    Spacer(modifier = Modifier.width(4.5.dp))

                    // There are three rebate texts. Status 6 shows the settled rebateMoney,
                    // treating null as 0.0 and printing it through Double.toString, so 5.0 appears
                    // as 5.0. Otherwise, a true rebateRate flag shows the percent-of-payment form.
                    // In all remaining cases the text is the spend-threshold form built from
                    // requireMoney.
                    val rebateText = if (order.status == 6) {
                        "返" + (order.rebateMoney ?: 0.0) + "元"
                    } else if (order.rebateRate) {
                        "返实付金额的" + order.rebateMoneyRate + "%,最高返￥" + order.estimateRebateMoney
                    } else {
                        "满￥" + order.requireMoney + "返￥" + order.estimateRebateMoney + "元"
                    }
                    OrderTagChip(
                        text = rebateText,
                        borderColor = Color(android.graphics.Color.parseColor("#FF4B49")),
                        textColor = Color(android.graphics.Color.parseColor("#FF4B49")),
                    )
                }

                Spacer(modifier = Modifier.height(6.dp))

                // Shows the audit time for statuses 10 and 11 and the creation time for all
                // others.
                Text(
                    text = getOrderTimeText(order),
                    style = LocalTextStyle.current.copy(
                        color = Color(android.graphics.Color.parseColor("#B7B6B6")),
                        fontSize = 12.sp,
                        letterSpacing = 0.sp,
                    ),
                )

                Text(
                    text = buildAnnotatedString {
                        // For statuses 1 and 2 the label ends with a colon, and the formatted
                        // countdown is appended after it in orange.
                        append(getOrderStatusTimeLabel(order))
                        if (order.status == 1 || order.status == 2) {
                            withStyle(SpanStyle(color = Color(android.graphics.Color.parseColor("#FF971E")))) {
                                // Reading countdown.value here makes this text update each second
                                // as the producer ticks.
                                append(formatSeconds(countdown.value))
                            }
                        }
                    },
                    style = LocalTextStyle.current.copy(
                        color = Color(android.graphics.Color.parseColor("#B7B6B6")),
                        fontSize = 12.sp,
                        letterSpacing = 0.sp,
                    ),
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(start = 12.dp, top = 6.5.dp, bottom = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // wrapContentWidth lets the extra info take its own width, and the weighted Box beside
            // it gets the remaining space.
            FlowLayout(modifier = Modifier.wrapContentWidth()) {
                OrderExtraInfo(
                    order = order,
                    extraInfo = extraInfo.value,
                    orderViewModel = orderViewModel,
                )
            }

            // The button area is built only when showActivity is true and the status is not 6, 7,
            // 10 or 11. Those four statuses have an empty label in getOrderActionLabel.
            if (showActivity && order.status != 6 && order.status != 7 && order.status != 10 && order.status != 11) {
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center,
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 12.dp),
                    ) {
                        // Cancel appears for statuses 1, 2, 3 and 5. Status 3 first goes through
                        // the timed confirmation dialog, while the others cancel at once with no
                        // prompt.
                        if (order.status == 1 || order.status == 2 || order.status == 3 || order.status == 5) {
                            Box(
                                modifier = Modifier
                                    .background(Color.White, RoundedCornerShape(12.5.dp))
                                    .border(
                                        width = 0.5.dp,
                                        color = Color(android.graphics.Color.parseColor("#FF0100")),
                                        shape = RoundedCornerShape(12.5.dp),
                                    )
                                    .noRippleClickable {
                                        if (order.status == 3) {
                                            showCancelDialog = true
                                        } else {
                                            orderViewModel.cancelOrder(order, t, key)
                                        }
                                    }
                                    .padding(horizontal = 13.dp)
                                    .height(25.dp),
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = "取消报名",
                                    color = Color(android.graphics.Color.parseColor("#FF0100")),
                                    fontSize = 12.sp,
                                )
                            }
                        }

                        Spacer(modifier = Modifier.width(6.5.dp))

                        if (order.status != 6 && order.status != 7) {
                            Box(
                                modifier = Modifier
                                    .width(75.dp)
                                    .height(25.dp)
                                    .clip(RoundedCornerShape(12.5.dp))
                                    .background(
                                        brush = Brush.linearGradient(
                                            listOf(
                                                Color(android.graphics.Color.parseColor("#FF4340")),
                                                Color(android.graphics.Color.parseColor("#FF1919")),
                                            ),
                                        ),
                                        shape = RoundedCornerShape(12.5.dp),
                                    )
                                    .throttleClick {
                                        // For statuses 8 and 9 the button deletes, behind the
                                        // confirmation dialog. Every other status hands the order
                                        // to openOrderAction with the current context.
                                        if (order.status == 8 || order.status == 9) {
                                            showDeleteDialog = true
                                        } else {
                                            openOrderAction(context, order)
                                        }
                                    },
                                contentAlignment = Alignment.Center,
                            ) {
                                // The label comes from getOrderActionLabel; for statuses 8 and 9
                                // that is the delete text, which matches the branch above.
                                Text(
                                    text = getOrderActionLabel(order.status, order.activityType ?: ""),
                                    color = Color.White,
                                    fontSize = 12.sp,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * A fixed notice row with a warning icon and a static rule text. It takes no state or parameters.
 */
@Composable
fun OrderWarningNotice() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 13.dp, top = 10.dp, end = 13.dp)
            .background(Color.White, RoundedCornerShape(8.dp)),
    ) {
        Box(
            modifier = Modifier.padding(start = 11.5.dp, top = 13.dp),
        ) {
            Image(
                painter = painterResource(2131689641),
                contentDescription = "order warn",
                modifier = Modifier.size(11.5.dp),
            )
        }

        Spacer(modifier = Modifier.width(3.5.dp))

        Text(
            text = "禁止预订单和以任何形式向商家索要返利/红包以及同一店铺多平台返利，一经发现全网通报拉黑！",
            modifier = Modifier.padding(top = 9.dp, end = 11.dp, bottom = 7.5.dp),
            style = LocalTextStyle.current.copy(
                color = Color(android.graphics.Color.parseColor("#999999")),
                fontSize = 11.sp,
                letterSpacing = 0.5.sp,
            ),
        )
    }
}

/**
 * Hosts the tab row and the pager for one search value, and is where orders get reloaded. Each
 * time the settled page changes and each time the lifecycle owner resumes, loadOrderState
 * refreshes the current tab's status with the search text. Indices of tabsInfo line up with pager
 * pages, so tabsInfo needs at least as many entries as the pager has pages.
 */
@Composable
fun OrderListContent(
    modifier: Modifier,
    orderStatistics: OrderStatistics,
    tabsInfo: List<Pair<String, String>>,
    pagerState: PagerState,
    viewModel: OrderListViewModel2,
    signUpViewModel: SignUpViewModel,
    value: String,
) {
    // Starts true and is only ever cleared, by clicking the tab at index 3. It survives page
    // changes but not leaving composition.
    val showRedDot = remember { mutableStateOf(true) }

    // Runs on first composition and again each time currentPage changes, including after a swipe.
    // It uses the value captured at that composition.
    LaunchedEffect(pagerState.currentPage) {
        loadOrderState(
            viewModel = viewModel,
            status = tabsInfo[pagerState.currentPage].second,
            t = value,
        )
    }

    // 页面回到前台时刷新当前标签页
    val lifecycleOwner = LocalLifecycleOwner.current
    // Lets the long-lived observer below read the latest search text without being re-registered
    // when value changes.
    val currentValue by rememberUpdatedState(value)
    // Keyed on Unit, so the observer captures the first viewModel. The search text is read
    // through currentValue at event time. pagerState is read at event
    // time, so the page is always current.
    DisposableEffect(Unit) {
        // Fires on every ON_RESUME and reloads whichever tab is current at that moment.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                loadOrderState(
                    viewModel = viewModel,
                    status = tabsInfo[pagerState.currentPage].second,
                    t = currentValue,
                )
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the observer on dispose stops reloads for a screen that has left composition
        // and drops the lifecycle's reference to this lambda.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    Column(
        modifier = modifier,
    ) {
        // Only a click on tab 3 has a side effect here, which hides the red dot. The tab row
        // itself scrolls the pager.
        OrderTabRow(
            tabsInfo = tabsInfo,
            orderStatistics = orderStatistics,
            showRedDot = showRedDot.value,
            pagerState = pagerState,
            onTabClick = { i ->
                if (i == 3) {
                    showRedDot.value = false
                }
            },
        )

        // Each page renders OrderPageContent with its own status string from tabsInfo. All pages
        // share the same view model and search value.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) { page ->
            OrderPageContent(
                viewModel = viewModel,
                status = tabsInfo[page].second,
                value = value,
                pagerState = pagerState,
                orderStatistics = orderStatistics,
                signUpViewModel = signUpViewModel,
            )
        }
    }
}

/**
 * Lays out the tab labels in a row and draws a sliding indicator in a separate full-size Box
 * layered over it in the same parent. Clicking a label launches the pager animation and then
 * reports the index straight away. Both the selected style and the indicator follow pagerState.
 */
@Composable
fun OrderTabRow(
    tabsInfo: List<Pair<String, String>>,
    orderStatistics: OrderStatistics,
    showRedDot: Boolean,
    pagerState: PagerState,
    onTabClick: (Int) -> Unit,
) {
    // animateScrollToPage suspends, so clicks launch it in this composition-bound scope, which
    // cancels it if the row leaves composition.
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Selection is read from currentPage, so during a swipe the highlight switches when
            // the pager updates currentPage, while the indicator moves continuously with the
            // offset fraction.
            tabsInfo.forEachIndexed { index, pair ->
                val isSelected = pagerState.currentPage == index

                Row(
                    modifier = Modifier.width(60.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        text = pair.first,
                        modifier = Modifier
                            .noRippleClickable {
                                scope.launch {
                                    pagerState.animateScrollToPage(index)
                                }
                                onTabClick.invoke(index)
                            }
                            .padding(vertical = 4.dp),
                        color = if (isSelected) Color(0xFFFF2423) else Color(android.graphics.Color.parseColor("#666666")),
                        fontSize = if (isSelected) 15.sp else 14.sp,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                        textAlign = TextAlign.Center,
                    )

                    // The badge shows only on index 3, only while rejectRedDot is positive and the
                    // caller has not hidden it. The negative offset pulls it 7dp left toward the
                    // label.
                    if (index == 3 && orderStatistics.rejectRedDot > 0 && showRedDot) {
                        CountBadge(
                            modifier = Modifier
                                .align(Alignment.Top)
                                .offset(x = (-7).dp),
                            count = orderStatistics.rejectRedDot,
                        )
                    }
                }
            }
        }

        // 指示条宽度为单个标签宽度的 60%，随翻页偏移
        val tabWidth = with(density) { LocalConfiguration.current.screenWidthDp.dp.toPx() } / tabsInfo.size
        // The tab width is the full screen width split evenly over the tabs, in pixels. Example:
        // 360dp at density 2 is 720px, so with 5 tabs tabWidth is 144px and the indicator is
        // 86.4px.
        val indicatorWidth = 0.6f * tabWidth
        // Centers the bar in its slot and shifts it by the fractional page. Continuing the example
        // at page 2 with offset fraction 0.5: 28.8 + 2.5 × 144 = 388.8, which rounds to 389px.
        val indicatorOffset = (tabWidth - indicatorWidth) / 2.0f +
                (pagerState.currentPage + pagerState.currentPageOffsetFraction) * tabWidth
        // The bar sits 2dp above 37dp, so its top is 35dp down the 40dp box and its 3dp height
        // ends at 38dp. At density 2 the y offset is 74 − 4 = 70px.
        val indicatorTop = with(density) { 37.dp.toPx() }
        val indicatorLift = with(density) { 2.dp.toPx() }

        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            Box(
                modifier = Modifier
                    .offset {
                        // Both offsets are rounded to whole pixels, since IntOffset takes
                        // integers.
                        IntOffset(indicatorOffset.roundToInt(), (indicatorTop - indicatorLift).roundToInt())
                    }
                    .width(with(density) { indicatorWidth.toDp() })
                    .height(3.dp)
                    .clip(RoundedCornerShape(50))
                    .background(Color(0xFFFF2423), RectangleShape),
            )
        }
    }
}

/**
 * Centered empty-state image and text for a page with no orders. The box fills the page and can be
 * scrolled vertically.
 */
@Composable
fun EmptyOrdersHint() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(2131689633),
                contentDescription = null,
            )
            Text(
                text = "一个月内暂无更多订单信息",
                color = Color(0x99666666),
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * A small bordered label used for the activity and rebate tags. The wrapper Box takes the caller's
 * modifier, while the border and padding stay on the text. Border and text color are separate
 * parameters, though this file passes the same color to both.
 */
@Composable
@JvmName("OrderTagChip")
fun OrderTagChip(
    modifier: Modifier = Modifier,
    text: String,
    borderColor: Color,
    textColor: Color,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .background(Color.Transparent, RoundedCornerShape(5.dp))
                .border(
                    width = 0.5.dp,
                    color = borderColor,
                    shape = RoundedCornerShape(4.dp),
                )
                .padding(horizontal = 5.dp, vertical = 2.5.dp),
            style = LocalTextStyle.current.copy(
                color = textColor,
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

/**
 * Root of the order list. It owns the search text, the committed keyword, the tab definitions and
 * the pager state, and hands them to OrderListContent. index picks the tab shown first, and the
 * default orderStatistics is collected from the view model's flow.
 */
@Composable
fun OrderListScreen(
    viewModel: OrderListViewModel2,
    orderStatistics: OrderStatistics = viewModel.orderStatistics.collectAsState().value,
    index: Int = 0,
    signUpViewModel: SignUpViewModel,
) {
    // searchText follows every keystroke. searchKeyword changes only when a search is committed by
    // a tap or when the field is cleared, and here it is used only to decide whether a clear
    // should reload.
    val searchText = remember { mutableStateOf("") }
    val searchKeyword = remember { mutableStateOf("") }

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        TitleBar(
            title = "我的订单",
            backgroundColor = Color.White,
        )

        // The second element of each pair is the status string sent to loadOrderState for that
        // tab, and the first tab sends an empty string. Order matters, because index 3 is the tab
        // that carries the red-dot badge.
        val tabsInfo = listOf(
            Pair("全部", ""),
            Pair("未完成", "1"),
            Pair("审核中", "2"),
            Pair("被驳回", "4"),
            Pair("已完成", "3"),
        )

        // The page count comes from tabsInfo.size, so adding a tab adds a page.
        val pagerState = rememberPagerState(initialPage = index) { tabsInfo.size }

        BasicTextField(
            value = searchText.value,
            onValueChange = { text ->
                searchText.value = text
                if (text.isEmpty() && searchKeyword.value.isNotEmpty()) {
                    // Clearing the field after a committed search resets the keyword and reloads
                    // the current tab unfiltered. Clearing when nothing was committed does nothing
                    // more, so no extra reload happens.
                    searchKeyword.value = ""
                    loadOrderState(
                        viewModel = viewModel,
                        status = tabsInfo[pagerState.currentPage].second,
                        t = "",
                    )
                }
            },
            singleLine = true,
            cursorBrush = SolidColor(Color.Black),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.noRippleClickable {
                        // Tapping the field's decoration box commits the current text and reloads
                        // the current tab with it, even when the text is empty.
                        searchKeyword.value = searchText.value
                        loadOrderState(
                            viewModel = viewModel,
                            status = tabsInfo[pagerState.currentPage].second,
                            t = searchText.value,
                        )
                    },
                ) {
                    innerTextField()
                }
            },
        )

        // Receives the live searchText value, so the page-change and resume reloads in
        // OrderListContent use whatever is in the field at that moment.
        OrderListContent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .background(Color.White, RectangleShape)
                .padding(top = 10.dp),
            orderStatistics = orderStatistics,
            tabsInfo = tabsInfo,
            pagerState = pagerState,
            viewModel = viewModel,
            signUpViewModel = signUpViewModel,
            value = searchText.value,
        )
    }
}

/**
 * Maps a status code to the action button text, where status 3 depends on whether s is ONLY_DINE.
 * Statuses 6, 7, 10 and 11, and any unknown code, yield an empty label.
 */
fun getOrderActionLabel(status: Int, s: String): String {
    val label = when (status) {
        1 -> "去下单"

        2 -> "上传凭证"

        3 -> {
            if (s == "ONLY_DINE") "查看详情" else "去评价"
        }

        4 -> "查看订单"

        5 -> "重新提交"

        8, 9 -> "删除订单"

        6, 7, 10, 11 -> ""
        else -> {
            ""
        }
    }
    return label
}

// 获取状态对应的时间标签
fun getOrderStatusTimeLabel(order: Order): String {
    // Statuses 1 and 2 return only a label, because the card appends the countdown after it. The
    // rest embed a timestamp field, with an empty string when that field is null. Several statuses
    // share auditTime, and 8 and 9 share cancelTime.
    return when(order.status) {
        1 -> "剩余时间："
        2 -> "剩余时间："
        3 -> "截止时间：${order.stepEndTime ?: ""}"
        4 -> "上传时间：${order.evaluateTime ?: ""}"
        5 -> "驳回时间：${order.auditTime ?: ""}"
        6 -> "完成时间：${order.auditTime ?: ""}"
        7 -> "驳回时间：${order.auditTime ?: ""}"
        8 -> "取消时间：${order.cancelTime ?: ""}"
        9 -> "超时时间：${order.cancelTime ?: ""}"
        10 -> "返利到账时间：${order.auditTime ?: ""}"
        11 -> "预计到账时间：${order.payTime ?: ""}"
        else -> ""
    }
}

// 获取订单时间文本：报名时间或审核通过时间
fun getOrderTimeText(order: Order): String {
    // Statuses 10 and 11 show the audit time, and all others show createdTime.
    return if (order.status == 10 || order.status == 11) {
        "审核通过时间：${order.auditTime ?: ""}"
    } else {
        "报名时间：${order.createdTime ?: ""}"
    }
}

// 根据状态获取对应颜色
fun getOrderStatusColor(status: Int): Color {
    // Only 1 and 6 have their own colors. Every other code, unknown ones included, uses the red
    // default.
    return when (status) {
        1 -> Color(android.graphics.Color.parseColor("#FF8900")) // 未下单
        6 -> Color(android.graphics.Color.parseColor("#37AB37")) // 已完成
        else -> Color(android.graphics.Color.parseColor("#FF2625")) // 其他
    }
}

// 获取订单状态文本
fun getOrderStatusText(status: Int, s: String): String {
    // The hex literals are plain Ints (0xA is 10 and 0xB is 11), so these are the same codes the
    // other helpers use. Statuses 5 and 7 share one text, and unknown codes give an empty string.
    return when(status) {
        0x1 -> "未下单"
        0x2 -> "待上传"
        0x4 -> "审核中"
        0x5, 0x7 -> "已驳回"
        0xA -> "完成后退款"
        0xB -> "收益待到账"
        0x6 -> "已完成"
        0x3 -> {
            if (s == "ONLY_DINE") "待送达" else "待评价"
        }
        0x8 -> "已取消"
        0x9 -> "已失效"
        else -> ""
    }
}


/**
 * Refresh sequence for an OrderViewModel: look up the UI state for the status string, reset it
 * through OrderViewModel.resetState, then call loadPage with true and the search text t. The reset
 * runs before the load so the first page starts from a reset state.
 */
fun loadOrderState(viewModel: OrderViewModel, status: String, t: String) {
    val orderUiState = viewModel.getUiState(status)
    // Logs the state object and status string on every call.
    appLog("-----getUiState is $orderUiState status is $status")
    OrderViewModel.resetState(orderUiState) // 重置状态

    viewModel.loadPage(true, orderUiState, status, t)
}

/** The same refresh as [loadOrderState], for the order list of [OrderListViewModel2]. */
fun loadOrders(viewModel: OrderListViewModel2, status: String, t: String) {
    // Follows the same three steps as the other loader, but calls resetState on the instance.
    // Calls in this file pass an OrderListViewModel2, so overload resolution picks the wrapper
    // below, which forwards here.
    val orderUiState = viewModel.getUiState(status)
    viewModel.resetState(orderUiState)
    viewModel.loadPage(true, orderUiState, status, t)
}

/** [loadOrderState] as the order search and tab callers call it, with the [OrderListViewModel2]. */
fun loadOrderState(viewModel: OrderListViewModel2, status: String, t: String) = loadOrders(viewModel, status, t)

// 当前时间，格式 yyyy-MM-dd HH:mm:ss
fun currentDateTimeText(): String {
    // Reads local time in the system default zone. The text is parsed back by
    // parseDateTimeToEpochSecond for the countdown.
    return LocalDateTime.now()
        .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
}

/** 复制文本到剪贴板并提示 */
fun Context.copyTextToClipboard(text: String) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // Replaces the whole primary clip with a plain-text clip under a fixed label. A short toast
    // then confirms the copy.
    val clip = ClipData.newPlainText("label", text)
    clipboardManager.setPrimaryClip(clip)
    Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show()
}

// 将 yyyy-MM-dd HH:mm:ss 格式的时间按 UTC 换算为秒
fun parseDateTimeToEpochSecond(dateString: String): Long {
    // Builds a new formatter on each call. Input must match this pattern exactly, or
    // LocalDateTime.parse throws DateTimeParseException.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val localDateTime = LocalDateTime.parse(dateString, formatter)
    // UTC serves only as a fixed scale here. Two values parsed this way differ by the true number
    // of seconds between them when both were written in the same zone.
    return localDateTime.toEpochSecond(ZoneOffset.UTC)
}
