/*
 * Builds the invite-friends screen and the cards, headers, list sections and placeholders it is
 * made of. FriendScreen holds the screen state: the selected tab, the two dialog flags and a
 * keyword. It collects the view-model flows and reloads data whenever the signed-in user's id
 * changes. Its content is drawn under a density scaled to a 360-unit design width.
 * InvitePageContent, ListTitleHeader and one list section are stacked in a column, and the dialog
 * flags are shared MutableStates that InvitePageContent can set. The list sections pass view-model
 * state into ItemList, cast each item to a record type and render it with ContentCard or
 * ReportItemCard, falling back to EmptyListPlaceholder when a list is empty.
 */
@file:JvmName("PageComponents")

package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.currentComposer
import app.ui.compose.noEvaluationText

import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belneno.android.ralberix.R
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.activity.LabelContent
import com.belneno.android.ralberix.ui.list.ItemList
import com.belneno.android.ralberix.viewmodel.BalanceRecord
import com.belneno.android.ralberix.viewmodel.FriendRewardRecord
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.InviteUiState
import com.belneno.android.ralberix.viewmodel.ErrorToastHandler
import com.belneno.android.ralberix.viewmodel.loadPromotion
import com.belneno.android.ralberix.activity.EventId
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel2
import com.belneno.android.ralberix.viewmodel.MonthlySummary
import com.belneno.android.ralberix.viewmodel.OrderListViewModel
import dialogs.PopupDialog
import kotlinx.coroutines.launch
import utils.formatMoney
import widgets.ColumnLayout
import widgets.ResourceImage
import widgets.RowLayout
import widgets.SpacerSize

/**
 * 页面组件：邀请好友页面及其列表项、标题、空状态等组件。
 */

/**
 * 月度汇总项展示组件。
 *
 * 展示单个月度的聚合数据，包括月份标签、总金额与年份信息。
 *
 * @param item 月度汇总数据项
 */
@Composable
fun MonthSummaryRow(item: MonthlySummary) {
    // 月度汇总项：展示月份、总金额与年份
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 10.dp),
    ) {
        // 月份居左，总金额居右
        Box(Modifier.fillMaxWidth()) {
            // A null month is shown as an empty label, so the row keeps its height.
            Text(
                text = item.month ?: "",
                modifier = Modifier.align(Alignment.CenterStart),
                style = LocalTextStyle.current.copy(
                    color = ComposeColor(Color.parseColor("#333333")),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Black,
                ),
            )
            // Both texts sit in one full-width Box aligned to opposite edges rather than in a Row,
            // so a long month label and a long amount can overlap instead of wrapping.
            Text(
                text = formatMoney(item.totalAmount),
                modifier = Modifier.align(Alignment.CenterEnd),
                style = LocalTextStyle.current.copy(
                    color = ComposeColor(Color.parseColor("#333333")),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Black,
                ),
            )
        }
        SpacerSize(height = 5.0f)
        // The year is printed with toString and no formatting.
        Text(
            item.year.toString(),
            style = LocalTextStyle.current.copy(
                color = ComposeColor(Color.parseColor("#999999")),
                fontSize = 13.sp,
            ),
        )
    }
}

/**
 * 余额记录项展示组件。
 *
 * @param item 余额记录数据对象
 */
@Composable
fun ReportItemCard(item: BalanceRecord) {
    // LabelContent does all of the rendering, and the padding matches MonthSummaryRow and
    // ContentCard so rows in different lists line up.
    RowLayout(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 10.dp),
    ) {
        // 标签内容
        LabelContent(label = item)
    }
}

/**
 * 按 tabIndex 在订单列表与活动列表之间切换的列表容器。
 */
@Composable
fun MemberTabList(
    lazyListState: LazyListState,
    tabIndex: Int,
    ordersViewModel: OrderListViewModel,
    activityViewModel: LoadMoreViewModel2,
) {
    // The account id read here is the key for the effect below, and that effect reruns only when
    // this composable recomposes with a different id.
    val account = UserSession.userInfoState.value
    val droplet = account?.id

    // 登录用户变化时重新加载两个页签的数据
    LaunchedEffect(droplet) {
        // When signed out, account is null and no refresh happens. A new account object with the
        // same id does not retrigger it.
        if (account != null) {
            // Both tabs are refreshed regardless of tabIndex, so switching tabs shows data that is
            // already loaded.
            ordersViewModel.refresh()
            activityViewModel.refresh()
        }
    }

    // 表头叠放在上方区域之上
    RowLayout(
        modifier = Modifier.fillMaxWidth()
            .zIndex(3f)
            .offset(y = (-42).dp),
    ) {
        // The header is pulled up 42dp and given zIndex 3 so it draws over the content above it.
        // Both lists below are also shifted up 42dp so no gap opens under the header.
        TabHeaderRow(tabIndex = tabIndex)
    }

    // collectAsState recomposes this function on every emission, and the itemContent lambdas read
    // the latest items from it.
    val orderState = ordersViewModel.stateFlowReadonly.collectAsState()
    val activityState = activityViewModel.stateFlowReadonly.collectAsState()

    // Only 0 selects the order list, and any other value selects the activity list. FriendScreen
    // passes selectedTab minus 1, so selectedTab 1 shows orders and 2 shows activity.
    if (tabIndex == 0) {
        // Every order item must be a FriendRewardRecord, or the cast in itemContent throws
        // ClassCastException.
        ItemList<Any?>(
            items = orderState.value.items,
            loadState = orderState.value.loadState,
            hasMore = orderState.value.hasMore,
            onLoadMore = {
                ordersViewModel.nextPage()
            },
            itemContent = { index ->
                ContentCard(item = orderState.value.items[index] as FriendRewardRecord)
            },
            emptyContent = { EmptyListPlaceholder() },
            footerContent = {},
            modifier = Modifier
                .offset(y = (-42).dp)
                .fillMaxSize()
                .padding(start = 10.dp, end = 10.dp, bottom = 30.dp)
                .navigationBarsPadding()
                .background(ComposeColor.White, RoundedCornerShape(12.dp)),
            lazyListState = lazyListState,
        )
    } else {
        // The modifier chain is identical to the order list, so the white panel stays in place
        // when switching tabs. Because both lists share lazyListState, the scroll position carries
        // over between tabs.
        ItemList<Any?>(
            items = activityState.value.items,
            loadState = activityState.value.loadState,
            hasMore = activityState.value.hasMore,
            onLoadMore = {
                activityViewModel.nextPage()
            },
            itemContent = { index ->
                ReportItemCard(item = activityState.value.items[index] as BalanceRecord)
            },
            emptyContent = { EmptyListPlaceholder() },
            footerContent = {},
            modifier = Modifier
                .offset(y = (-42).dp)
                .fillMaxSize()
                .padding(start = 10.dp, end = 10.dp, bottom = 30.dp)
                .navigationBarsPadding()
                .background(ComposeColor.White, RoundedCornerShape(12.dp)),
            lazyListState = lazyListState,
        )
    }
}

/**
 * 列表顶部标题区域。
 *
 * 展示团员/好友列表标题；有好友时在右侧显示附加标签。
 */
@Composable
fun ListTitleHeader(
    friendCount: Int,
    averageSubscription: String,
) {
    // The Box stacks the title text and the optional tag on top of the stretched background image.
    Box(Modifier.fillMaxWidth()) {
        ResourceImage(
            resId = 2131689600,
            modifier = Modifier.fillMaxWidth().height(50.dp),
            contentScale = ContentScale.FillBounds,
        )
        // 标题：有好友时显示"我的好友列表（N人）"，否则显示"我的团员列表"
        val dropletTitle = if (friendCount > 0) "我的好友列表（${friendCount}人）" else "我的团员列表"
        Text(
            text = dropletTitle,
            modifier = Modifier.align(Alignment.CenterStart).padding(start = 12.dp),
            style = LocalTextStyle.current.copy(
                color = ComposeColor.Black,
                fontSize = 16.sp,
                fontWeight = FontWeight.ExtraBold,
            ),
        )
        // This uses the same condition as the title, so the tag appears only together with the
        // counted title.
        if (friendCount > 0) {
            // The corner radii are given as topStart, topEnd, bottomEnd, bottomStart, so the tag
            // is rounded 10dp on its start side and 4dp on its end side.
            RowLayout(
                modifier = Modifier.align(Alignment.CenterEnd)
                    .padding(end = 12.dp)
                    .border(
                        0.8.dp,
                        ComposeColor(Color.parseColor("#FFEEEC")),
                        RoundedCornerShape(10.dp, 4.dp, 4.dp, 10.dp),
                    )
                    .background(
                        ComposeColor(Color.parseColor("#FFF7F4")),
                        RoundedCornerShape(10.dp, 4.dp, 4.dp, 10.dp),
                    ),
            ) {
                // The text is shown verbatim at 10sp. When MemberListSection passes an empty
                // string, the bordered box is still drawn.
                Text(
                    text = averageSubscription,
                    fontSize = 10.sp,
                )
            }
        }
    }
}

/**
 * 好友奖励记录卡片。
 */
@Composable
fun ContentCard(item: FriendRewardRecord) {
    // Both Dp states start at 0.dp and are passed with the density to CompletedOrdersRow. They
    // survive recomposition of this card but reset if the card leaves composition, for example
    // when it scrolls out of the lazy list.
    val comments = remember { mutableStateOf(0.dp) }
    val post = remember { mutableStateOf(0.dp) }
    // When this is called inside FriendScreen, this is the scaled density supplied there, not the
    // system one.
    val density = LocalDensity.current

    RowLayout(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 10.dp),
    ) {
        // CompletedOrdersRow returns a composable function, which is invoked directly with this
        // row scope, the current composer and 0, so its content is emitted inside this RowLayout.
        CompletedOrdersRow(item, density, comments, post)(this, currentComposer, 0)
    }
}

/**
 * 邀请好友页面：处理分享与提示弹窗、加载数据，并按屏幕宽度缩放密度后展示内容。
 */
@Composable
fun FriendScreen(
    viewModel: InviteRewardViewModel = viewModel(),
    profileViewModel: LoadMoreViewModel = viewModel(),
    ordersViewModel: OrderListViewModel = viewModel(),
    activityViewModel: LoadMoreViewModel2 = viewModel(),
    onBack: () -> Unit = {},
) {
    // 订阅邀请奖励相关的状态流
    val state = viewModel.rewardState.collectAsState()

    // The list state is remembered here and handed to whichever list section is shown, so its
    // position survives tab switches.
    val lazyListState = rememberLazyListState()
    val scrollState = remember { ScrollState(0) }
    // 0 shows the member list, and any higher value shows MemberTabList with the index reduced by
    // one.
    val selectedTab = remember { mutableIntStateOf(0) }
    val titleBarHeight = remember { mutableIntStateOf(0) }
    val bannerHeight = remember { mutableIntStateOf(0) }

    // 是否展示分享面板
    val shareSheetState = remember { mutableStateOf(false) }
    // Property delegation means assigning showShareSheet writes the same MutableState that
    // InvitePageContent receives, so either side can open or close the sheet.
    var showShareSheet by shareSheetState

    val ruleDialogState = remember { mutableStateOf(false) }
    var showRuleDialog by ruleDialogState

    val context = LocalContext.current

    if (showRuleDialog) {
        // The popup's rule (InviteUiState.rule) is loaded as it opens, as the rule page loads it.
        LaunchedEffect(Unit) { viewModel.launchTracked({ viewModel.loadPromotion() }, ErrorToastHandler(EventId.LoadPromotion)) }
        // Dismissing the popup and the close button clear the same flag, which removes the dialog
        // and cancels its loading effect. Reopening starts the load again.
        PopupDialog(onDismissRequest = { showRuleDialog = false }) {
            RuleDialogContent(state = state.value, onClose = { showRuleDialog = false })
        }
    }

    if (showShareSheet) {
        // When shareUrl is null, the link and card are passed as null, but the QR link falls back
        // to an empty string.
        ShareLinkDialog(
            shareLink = state.value.shareUrl?.shareLink,
            onDismiss = { showShareSheet = false },
            shareQrLink = state.value.shareUrl?.shareQrLink ?: "",
            shareCard = state.value.shareUrl?.shareCard,
        )
    }

    val account = UserSession.userInfoState.value
    val droplet = account?.id

    // The rewards reload only when the signed-in user's id changes and someone is signed in.
    LaunchedEffect(droplet) {
        if (account != null) {
            viewModel.refreshRewards()
        }
    }

    val scope = rememberCoroutineScope()

    // derivedStateOf turns the changing scroll index into a boolean, so readers are notified only
    // when it flips between index 0 and past 0.
    val listScrolled = remember { derivedStateOf { lazyListState.firstVisibleItemIndex > 0 } }
    LaunchedEffect(listScrolled) {
        if (lazyListState.firstVisibleItemIndex > 0) {
            // animateScrollTo suspends, so it runs in the remembered scope tied to this
            // composable.
            scope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
        }
    }

    // This count drives the title here and is read again by MemberListSection from the same flow.
    val friendCount = profileViewModel.countFlow.collectAsState()
    val orderCount = ordersViewModel.countFlow.collectAsState()

    val keyword = remember { mutableStateOf("") }

    // The width is read from the real display metrics before the density override below applies.
    val widthPixels = LocalContext.current.resources.displayMetrics.widthPixels

    // 以 360 为设计宽度，按屏幕宽度缩放密度
    CompositionLocalProvider(LocalDensity provides Density(widthPixels / 360.0f, 1.0f)) {
        // Inside this block, 1dp equals widthPixels/360 pixels and fontScale is 1. A
        // 1080-pixel-wide screen gets density 3.0, so a 360dp layout spans exactly the screen
        // width, and the system font-size setting is ignored.
        Column(Modifier.fillMaxSize()) {
            // The invite banner: its QR and friend buttons open these dialogs, or run onBack while
            // signed out (the State that collectAsState gives is a MutableState).
            @Suppress("UNCHECKED_CAST")
            InvitePageContent(context, state as MutableState<InviteUiState>, onBack, ruleDialogState, shareSheetState)
            ListTitleHeader(friendCount = friendCount.value, averageSubscription = keyword.value)
            if (selectedTab.intValue == 0) {
                // Tapping the empty list opens the share sheet, so an empty member list leads
                // straight to inviting.
                MemberListSection(
                    lazyListState = lazyListState,
                    manageViewModel = profileViewModel,
                    filter = keyword.value,
                    onAddMember = { showShareSheet = true },
                )
            } else {
                // Example: selectedTab 2 passes tabIndex 1, which selects the activity list.
                MemberTabList(
                    lazyListState = lazyListState,
                    tabIndex = selectedTab.intValue - 1,
                    ordersViewModel = ordersViewModel,
                    activityViewModel = activityViewModel,
                )
            }
        }
    }
}

/**
 * 渲染我的团员列表容器。
 */
@Composable
fun MemberListSection(
    lazyListState: LazyListState,
    manageViewModel: LoadMoreViewModel,
    filter: String,
    onAddMember: () -> Unit,
) {
    val account = UserSession.userInfoState.value
    val droplet = account?.id

    // 登录用户变化时按筛选条件重新加载
    LaunchedEffect(droplet) {
        if (account != null) {
            // The filter is applied only when the user id changes, so a new filter alone does not
            // reload. loadMore always uses the filter from the latest composition.
            manageViewModel.refresh(filter)
        }
    }

    val stateFlow = manageViewModel.stateFlowReadonly.collectAsState()
    val countState = manageViewModel.countFlow.collectAsState()

    // Every item must be a FriendRewardRecord for the cast in itemContent to succeed. The header
    // is part of the list, so it scrolls with the items.
    ItemList<Any?>(
        items = stateFlow.value.items,
        loadState = stateFlow.value.loadState,
        hasMore = stateFlow.value.hasMore,
        onLoadMore = {
            manageViewModel.loadMore(filter)
        },
        itemContent = { index ->
            ContentCard(item = stateFlow.value.items[index] as FriendRewardRecord)
        },
        headerContent = {
            ListTitleHeader(friendCount = countState.value, averageSubscription = "")
        },
        emptyContent = {
            Box(Modifier.clickable(onClick = onAddMember)) {
                // The whole placeholder area is the click target, not just its text.
                EmptyListPlaceholder()
            }
        },
        footerContent = {},
        modifier = Modifier
            .offset(y = (-27).dp)
            .fillMaxSize()
            .padding(start = 10.dp, end = 10.dp, bottom = 45.dp)
            .navigationBarsPadding()
            .background(ComposeColor.White, RoundedCornerShape(12.dp)),
        lazyListState = lazyListState,
    )
}

/**
 * 空状态占位组件。
 */
@Composable
fun EmptyListPlaceholder() {
    RowLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 10.dp),
    ) {
        // noEvaluationText supplies the entire content, and the row only adds full width and
        // padding.
        noEvaluationText()
    }
}

/**
 * 顶部横幅及其下方的白底列表。
 */
@Composable
fun EmptyStateBanner(
    lazyListState: LazyListState,
    index: Int,
) {
    // The banner is shifted up 27dp, and the list below is shifted up 35dp so it overlaps the
    // banner's lower edge.
    Box(
        Modifier
            .offset(y = (-27).dp)
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
    ) {
        ResourceImage(
            resId = R.mipmap.car_added_bg,
            modifier = Modifier.fillMaxWidth().height(162.5.dp),
            contentScale = ContentScale.FillBounds,
        )
        // The weights 0.94, 1.0 and 0.94 total 2.88, so the middle column gets about 34.7% of the
        // width and each outer column about 32.6%.
        Row(modifier = Modifier.fillMaxWidth()) {
            ColumnLayout(modifier = Modifier.weight(0.94f)) {}
            // 中间一栏略微上移
            ColumnLayout(modifier = Modifier.weight(1.0f).offset(y = (-30).dp)) {}
            ColumnLayout(modifier = Modifier.weight(0.94f)) {}
        }
    }
    // The white background is applied before the bottom padding, so the 20dp of padding lies
    // inside the white panel. The list always holds exactly one placeholder item.
    LazyColumn(
        modifier = Modifier
            .offset(y = (-35).dp)
            .fillMaxWidth()
            .padding(horizontal = 10.dp)
            .background(ComposeColor.White, RoundedCornerShape(12.dp))
            .padding(bottom = 20.dp),
        state = lazyListState,
    ) {
        item { EmptyListPlaceholder() }
    }
}

/**
 * 带图标与文本的列布局
 */
@Composable
fun IconLabel(
    modifier: Modifier,
    iconRes: Int,
    text: String,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // FillBounds stretches any icon to exactly 30 by 30dp regardless of its aspect ratio, and
        // the null contentDescription leaves the image out of accessibility announcements.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(30.dp, 30.dp),
            contentScale = ContentScale.FillBounds,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text,
            style = LocalTextStyle.current.copy(
                color = ComposeColor(Color.parseColor("#666666")),
                fontSize = 11.sp,
            ),
            textAlign = TextAlign.Center,
        )
    }
}
