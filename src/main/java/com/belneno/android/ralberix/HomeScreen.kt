/*
 * Builds the main tabbed screen. HomeScreen hosts a NavHost with four routes and a bottom bar
 * whose items live in a remembered SnapshotStateList. It also overlays update, reward, login and
 * loading dialogs, all driven by view-model, activity and application state. BottomBar only
 * renders that list and reports taps, while HomeScreen rewrites list entries on every
 * recomposition to set the order-count badge and to swap the first item between its normal and
 * back-to-top form. OrderList cycles through real-time orders every three seconds on the home
 * route, and each OrderItem counts down its own step. ActionButton lays a WebView blur backdrop
 * under a tappable text strip.
 */
package com.belneno.android.ralberix
import com.belneno.android.ralberix.viewmodel.receiveWeChatReward

import android.app.Activity
import android.content.ContentResolver
import android.net.Uri
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.belneno.android.ralberix.dialog.LoginDialog
import com.belneno.android.ralberix.entity.BottomItem
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.ui.page.CountBadge
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.MainViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.OrderViewModel
import com.belneno.android.ralberix.viewmodel.SettingViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import common.LoadingDialog
import com.belneno.android.ralberix.common.noRippleClickable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import reward.WeChatRewardDialog
import widget.ColumnLayout
import widget.RowLayout

// 通过 WebView 实现的毛玻璃背景
@Composable
fun HtmlBackdrop() {
    // A single fixed, full-viewport div with a translucent pink fill and a 10px backdrop blur; the
    // prefixed property repeats the blur for WebKit engines.
    val htmlContent = "<!DOCTYPE html>\n" +
            "<html>\n" +
            "<body>\n" +
            "    <div style=\"\n" +
            "        position: fixed;\n" +
            "        top:0;\n" +
            "        left:0;\n" +
            "        width: 100%;\n" +
            "        height: 100%;\n" +
            "        background-color: rgba(255, 238, 244, 0.8);\n" +
            "        backdrop-filter: blur(10px);\n" +
            "        -webkit-backdrop-filter: blur(10px);\n" +
            "        box-shadow: 0 4px 12px rgba(0, 0, 0, 0.05);\n" +
            "\"/>       \n" +
            "</body>\n" +
            "</html>"

    // The factory runs once when the view is created and update is empty, so recomposition never
    // reloads the HTML; the view is 38dp tall with a 1dp white border.
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // A transparent WebView background leaves only the div's translucent layer over
                // whatever is drawn behind the view.
                setBackgroundColor(android.graphics.Color.TRANSPARENT)
                // The HTML is loaded inline as UTF-8 data with no base URL or history URL, so
                // nothing is fetched from the network.
                loadDataWithBaseURL(null, htmlContent, "text/html", "UTF-8", null)
            }
        },
        modifier = Modifier
            .fillMaxWidth()  // 填充父容器宽度
            .height(38.dp)
            .border(1.dp, Color.White),
        update = {}
    )
}

/**
 * Lays out one equally weighted cell per list entry. A tap reports that item's route through
 * onItemSelected, and selection is decided only by comparing each route with selectedRoute, so the
 * caller owns which tab is active.
 */
@Composable
@JvmName("BottomBar")
fun BottomBar(
    allBottomItems: SnapshotStateList<BottomItem>,
    modifier: Modifier,
    color: Color = Color(0xFF999999), // 默认灰色
    selectedRoute: String, // 当前选中的路由
    onItemSelected: (String) -> Unit, // 选中回调
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // 水平排列的底部按钮组
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            allBottomItems.forEach { item ->
                Box(
                    modifier = Modifier
                        .weight(1f) // 每个按钮平分宽度
                        .noRippleClickable { onItemSelected(item.route) },
                    contentAlignment = Alignment.Center
                ) {
                    // The badge appears only for a positive count, so zero hides it; it sits 17dp
                    // right of and 12dp above the cell centre.
                    if (item.hintNum > 0) {
                        CountBadge(Modifier.offset(17.dp, (-12).dp), 13.dp, item.hintNum)
                    }

                    ColumnLayout(modifier = Modifier.fillMaxWidth()) {
                        // Uses iconRes_unselected when this item's route equals selectedRoute and
                        // iconRes otherwise; Color.Unspecified keeps the drawable's own colours.
                        Icon(
                            painter = painterResource(
                                id = if (selectedRoute == item.route) {
                                    item.iconRes_unselected
                                } else {
                                    item.iconRes
                                }
                            ),
                            contentDescription = item.name,
                            tint = Color.Unspecified,
                            modifier = Modifier.size(24.dp)
                        )

                        Text(
                            text = item.name,
                            color = if (selectedRoute == item.route) {
                                // Only the selected item gets the pink label; the others use the
                                // caller's color, which HomeScreen sets to gray.
                                Color(0xFFFF8A9D)  // 选中状态文字颜色
                            } else {
                                color  // 未选中状态文字颜色
                            },
                            fontSize = 12.sp,
                            modifier = Modifier.padding(top = 4.dp)
                        )
                    }
                }
            }
        }
    }
}

/**
 * Owns the tab navigation and every overlay. The view models come from the caller, except
 * MainViewModel, which is obtained here.
 */
@Composable
fun HomeScreen(
    orderInfoViewModel: OrderViewModel,
    homeViewModel: HallListViewModel,
    tunJuanViewModel: CouponViewModel,
    userViewModel: UserViewModel,
    promotionViewModel: InviteRewardViewModel,
    orderViewModel: OrderListViewModel2,
    settingViewModel: SettingViewModel,
    onNavigate: (String) -> Unit,
) {
    val navController = rememberNavController()
    val mainViewModel: MainViewModel = viewModel()
    // Falls back to "home" before the back stack has an entry, so the first frame already treats
    // the home tab as selected.
    val currentScreen = navController.currentBackStackEntryAsState().value?.destination?.route ?: "home"
    val homePageScrollState = rememberLazyListState()
    val orderPageScrollState = rememberLazyListState()
    // 未登录时显示登录提示条
    val showDialog = remember { mutableStateOf(!UserSession.isLoggedIn()) }

    val context = LocalContext.current
    val orderStatistics = orderViewModel.statistics.collectAsState()
    val reshOrderDialog = remember { mutableStateOf(false) }
    val hasChecked = remember { mutableStateOf(false) }

    val userInfo = UserSession.userInfoState.value
    val userId = userInfo?.id

    // Keyed on the user id, so this reruns on login, logout or a user switch and reloads area,
    // city and activity data each time; onUserChanged is called only when user info exists.
    LaunchedEffect(key1 = userId) {
        homeViewModel.getArea()
        homeViewModel.getCityList()
        homeViewModel.getActivityList()
        if (userInfo != null) {
            mainViewModel.onUserChanged(userInfo)
        }
    }

    // 接收 MainActivity 传来的 Intent
    val newIntent = (LocalContext.current as MainActivity).sharedEventFlow.collectAsState(initial = null).value
    // The cast above requires this screen to be hosted by MainActivity. Each newly emitted intent
    // reruns this effect, and a null intent or a missing "route" extra exits early. A route found
    // in this nav graph is opened among the tabs; any other route goes to onNavigate.
    LaunchedEffect(key1 = newIntent) {
        val route = newIntent?.getStringExtra("route") ?: return@LaunchedEffect
        if (navController.graph.findNode(route) != null) {
            navController.navigate(route)
        } else {
            onNavigate(route)
        }
    }

    // 应用处于前台时为 true
    val isShowMsgPoint = remember { mutableStateOf(true) }

    // The update dialog needs both the pending flag and the foreground flag, so a version reported
    // while paused waits until ON_RESUME. A missing reason becomes an empty string, and
    // forceUpdate is true only when the field is exactly true. Both callbacks clear the flag, and
    // the second also starts the download.
    if (reshOrderDialog.value && isShowMsgPoint.value) {
        val updateReason = settingViewModel.versionUpdate.value?.updateReason ?: ""
        val forceUpdate = settingViewModel.versionUpdate.value?.forceUpdate == true
        coil3.network.e_2.b(
            "发现新版本",
            updateReason,
            forceUpdate,
            {
                reshOrderDialog.value = false
            },
            {
                reshOrderDialog.value = false
                settingViewModel.startDownload(context)
            }
        )
    }

    val activity = LocalActivity.current
    // Requires the hosting activity's application to be APP. The reward dialog's visibility is
    // held there rather than in this composition.
    val app = activity?.application as APP
    // Shown only while the app flag is set and the reward allows receiving. Confirming claims the
    // reward and then hides the dialog, and dismissing just hides it.
    if (app.rewardDialogVisible.value && userViewModel.reward.value.permitReceive) {
        WeChatRewardDialog(
            {
                userViewModel.receiveWeChatReward()
                app.rewardDialogVisible.value = false
            },
            {
                app.rewardDialogVisible.value = false
            }
        )
    }

    // 有新版本时弹出更新弹窗
    LaunchedEffect(Unit) {
        // This collection runs for as long as the screen is composed. Every non-null emission sets
        // the flag again, even after an earlier dismissal, while a null emission leaves it
        // unchanged.
        settingViewModel.versionUpdate.collect {
            if (it != null) {
                reshOrderDialog.value = true
            }
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is registered once and removed on dispose. It keeps isShowMsgPoint true between
    // ON_RESUME and ON_PAUSE and ignores every other event.
    DisposableEffect(Unit) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> isShowMsgPoint.value = true
                Lifecycle.Event.ON_PAUSE -> isShowMsgPoint.value = false
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // 使用 mutableStateListOf 创建可响应的底部按钮列表
    val allBottomItems = remember {
        // Order matters: index 3 is the "我的" entry that receives the badge count, and the "首页"
        // entry is the one toggled to back-to-top.
        mutableStateListOf(
            BottomItem(
                "首页", R.drawable.ic_home, R.drawable.ic_home_s, "home"
            ), BottomItem(
                "囤券", R.drawable.ic_tun_juan, R.drawable.ic_tun_juan_checked, "tunjuan"
            ), BottomItem(
                "推广", R.drawable.ic_fans, R.drawable.ic_fans_s, "tuiguang"
            ), BottomItem(
                "我的", R.drawable.ic_mine, R.drawable.ic_mine_s, "mine"
            )
        )
    }

    // "我的" 按钮上的数字为待审核、被拒绝和进行中的订单数之和
    allBottomItems[3] = allBottomItems[3].copy(
        hintNum = orderStatistics.value.auditCount + orderStatistics.value.rejectCount + orderStatistics.value.workCount
    )

    // The login background is addressed as an android.resource URI whose path is the resource id,
    // and it is built only once per composition.
    if (userViewModel.loginDialogVisible.value) {
        val imageUri = remember {
            Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE).path(R.mipmap.background_login.toString()).build()
        }
        LoginDialog(orderInfoViewModel,
            userViewModel.loginDialogVisible.value, imageUri,
            onDismiss = {
                userViewModel.loginDialogVisible.value = false
            },
            // After a successful login, the login strip is hidden and the user, invite, hall and
            // coupon data are refreshed (the compiled success action, ActionFunction kind 0).
            remember(context) { ActionFunction(context, homeViewModel, userViewModel, promotionViewModel, tunJuanViewModel, showDialog, 0) })
    }

    // Always composed; visibility is passed in rather than decided here, and dismissing clears the
    // view model flag.
    LoadingDialog(
        userViewModel.loadingVisible.value,
        false,
        onDismiss = {
            userViewModel.loadingVisible.value = false
        }
    )

    // 首页列表滚动后首页按钮变为 "置顶"
    val showBackToTop = remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
        // offset change; for example, first visible index 0 gives false and index 1 or more gives
        // true.
        derivedStateOf { homePageScrollState.firstVisibleItemIndex > 0 }
    }
    val scope = rememberCoroutineScope()

    // Entries are rewritten only when the label disagrees with the scroll state, so a write cannot
    // retrigger itself. Scrolling to index 2 turns "首页" into "置顶" with ic_top, and returning to
    // index 0 restores "首页" with ic_home.
    if (currentScreen == "home") {
        allBottomItems.forEachIndexed { index, item ->
            if ("首页" == item.name && showBackToTop.value) {
                allBottomItems[index] = item.copy(name = "置顶", iconRes = R.drawable.ic_top)
            } else if ("置顶" == item.name && !showBackToTop.value) {
                allBottomItems[index] = item.copy(name = "首页", iconRes = R.drawable.ic_home)
            }
        }
    } else {
        // On any other tab a leftover "置顶" label is renamed back to "首页".
        allBottomItems.forEachIndexed { index, item ->
            if ("置顶" == item.name) {
                allBottomItems[index] = item.copy(name = "首页")
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF4F4F4))
    ) {

        // Route strings here must match the BottomItem routes and the graph lookup used for intent
        // routes.
        NavHost(
            navController = navController,
            startDestination = "home"
        ) {

            // The list state is held above the NavHost, so the back-to-top check and the
            // scroll-to-top tap can read and drive it, and the position survives tab switches.
            composable(route = "home") {
                HomePage(
                    homeViewModel = homeViewModel,
                    userViewModel = userViewModel,
                    orderViewModel = orderViewModel,
                    listState = homePageScrollState,
                    onNavigate = onNavigate
                )
            }

            // This tab reuses a list state created in HomeScreen, so its scroll position also
            // outlives the destination.
            composable(route = "tunjuan") {
                TunJuanScreen(
                    tunJuanViewModel = tunJuanViewModel,
                    listState = orderPageScrollState,
                    onNavigate = onNavigate
                )
            }

            composable(route = "tuiguang") {
                PromotionScreen(
                    viewModel = promotionViewModel,
                    onNavigate = onNavigate
                )
            }

            composable(route = "mine") {
                MineScreen(
                    cityViewModel = homeViewModel,
                    userViewModel = userViewModel,
                    onNavigate = onNavigate,
                    settingViewModel = settingViewModel,
                    navController = navController
                )
            }
        }

        // The strip stays visible until showDialog is cleared after a successful login; tapping it
        // opens the login dialog.
        if (showDialog.value) {
            ActionButton(onClick = {
                userViewModel.loginDialogVisible.value = true
            })
        }

        // Drawn after the NavHost so the rotating order ticker sits above page content; it draws
        // nothing off the home route.
        OrderList(currentScreen, orderViewModel)

        // The empty click handler consumes taps on the bar area so they do not reach the page
        // underneath.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                .noRippleClickable {}
        ) {
            // A tap on home while already on home scrolls the list to the top instead of
            // navigating. Other taps pop back to "home" and reuse an existing top entry, so going
            // home → mine → tunjuan leaves the stack as [home, tunjuan].
            BottomBar(
                allBottomItems = allBottomItems,
                modifier = Modifier
                    .shadow(elevation = 15.dp, clip = false)
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(vertical = 10.dp)
                    .navigationBarsPadding(),
                color = Color.Gray,
                selectedRoute = currentScreen,
                onItemSelected = { route ->
                    if (route == "home" && currentScreen == "home") {
                        // 已在首页时点击则回到列表顶部
                        scope.launch {
                            homePageScrollState.animateScrollToItem(0)
                        }
                    } else {
                        navController.navigate(route) {
                            popUpTo("home")
                            launchSingleTop = true
                        }
                    }
                },
            )
        }
    }

    // 两次返回间隔过短时退出
    var lastBackPressTime = 0L
    // Intercepts system back. A press more than 2000 ms after the recorded time shows the exit tip
    // and records the current time; otherwise the activity finishes.
    BackHandler {
        val now = System.currentTimeMillis()
        if (now - lastBackPressTime > 2000) {
            lastBackPressTime = now
            userViewModel.showExitTip(context)
        } else {
            (context as Activity).finish()
        }
    }
}

/**
 * Shows one order's number and the seconds left in its current step. All items are composed at
 * once, but only the one at currentIndex is visible.
 */
@Composable
fun OrderItem(
    orderViewModel: OrderListViewModel2,
    currentIndex: Int,
    index: Int,
    item: Order
) {
    val context = LocalContext.current
    // 当前步骤剩余秒数
    val remainingTime = produceState(initialValue = 0, item.orderNum, item.stepEndTime) {
        while (true) {
            value = orderViewModel.remainingSeconds(item)
            if (value <= 0) break
            delay(1000)
        }
    }

    // All items are stacked in the same corner, and a 200 ms fade crosses from the outgoing order
    // to the incoming one.
    AnimatedVisibility(
        visible = index == currentIndex,
        enter = fadeIn(animationSpec = tween(durationMillis = 200)),
        exit = fadeOut(animationSpec = tween(durationMillis = 200))
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "${item.orderNum}", fontSize = 12.sp)
            Text(text = remainingTime.value.toString(), fontSize = 12.sp)
        }
    }
}

// 首页轮流显示订单
@Composable
fun OrderList(
    selectedRoute: String,
    orderViewModel: OrderListViewModel2
) {
    // Shows orders only on the home tab and only when the real-time list is non-empty; the padding
    // keeps the ticker above the bottom bar and login strip.
    val orderListState1 = orderViewModel.getRealTimeList_type.collectAsState()
    val scrollIndex_last = remember { mutableIntStateOf(0) } // 当前显示的订单下标

    if (selectedRoute == "home" && orderListState1.value.items.isNotEmpty()) {

        // Keyed on the index and the list size, so every advance or resize restarts a 3 s wait
        // before the next step. The modulo wraps the index: with 3 items it goes 0 → 1 → 2 → 0.
        // With a stale index 4 after the list shrinks to 2, nothing shows until it moves to
        // (4+1)%2 = 1.
        LaunchedEffect(scrollIndex_last.intValue, orderListState1.value.items.size) {
            delay(3000)
            val size = orderListState1.value.items.size
            // Guards against taking a modulo by zero if the list empties during the delay.
            if (size > 0) {
                scrollIndex_last.intValue = (scrollIndex_last.intValue + 1) % size
            }
        }

        // 显示订单列表
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(end = 12.dp, bottom = 112.dp),
            contentAlignment = Alignment.BottomEnd
        ) {
            orderListState1.value.items.forEachIndexed { index, item ->
                OrderItem(orderViewModel, scrollIndex_last.intValue, index, item)
            }
        }
    }
}

/**
 * The BoxScope receiver lets the strip align itself to the bottom of HomeScreen's root box, 78dp
 * up so that it sits above the bottom bar. Only the label text reacts to taps; the row's empty
 * handler swallows taps elsewhere on the strip.
 */
@Composable
fun BoxScope.ActionButton(
    onClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = 78.dp)
            .fillMaxWidth()
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        HtmlBackdrop()

        RowLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 14.dp, vertical = 4.dp)
                .noRippleClickable {}
        ) {
            Text(
                text = "返现任务审核",
                color = Color(0xFFFF8A9D),
                fontSize = 16.sp,
                modifier = Modifier.clickable(onClick = onClick)
            )
        }
    }
}
