/*
 * Renders the merchant shop-management screen in Compose. MerchantEntry chooses between a
 * placeholder and the full page, and MerchantPage connects platform tabs, a pull-to-refresh shop
 * list and an add-shop button to StoreManageViewModel. Data flows down: the page reads uiState and
 * passes its list, load state and paging flags to StoreList, which draws every row as either an
 * approved card or a status row, based on one shared approved flag. User actions flow back up
 * through onAction, onItemClick and onNavigate, so row composables never touch the view model.
 * Deletion takes two steps: a row reports action 1, MerchantPage stores that row's index and opens
 * a confirmation dialog, and only the dialog's confirm button calls deleteShop.
 */
@file:JvmName("ShopManageScreens")

package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.viewmodel.deleteShop
import com.belneno.android.ralberix.viewmodel.selectPlatform
import com.belneno.android.ralberix.viewmodel.loadMoreData
import com.belneno.android.ralberix.viewmodel.refresh
import com.belneno.android.ralberix.viewmodel.uiState
import com.belneno.android.ralberix.ui.page.DialogVisibility.PullRefreshBox

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.AppGlobals
import com.belneno.android.ralberix.R
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.activity.AddShopActivity
import com.belneno.android.ralberix.activity.DispatchLambda2
import com.belneno.android.ralberix.common.ConfirmDialog
import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.entity.ShopAuditConfig
import com.belneno.android.ralberix.ui.list.ItemList
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import ext.pxToDp
import state.LoadState
import prefs.PrefsHolder
import theme.AppColors
import util.Log_w
import util.NetworkImage
import util.fullImageUrl
import com.belneno.android.ralberix.common.noRippleClickable
import widget.HorizontalContainer
import widget.HorizontalLine
import widget.ResImage
import widget.VerticalContainer

/** 商户主页面：平台筛选、店铺列表与添加店铺入口 */
@Composable
fun MerchantPage(
    mechantViewModel: StoreManageViewModel,
    onNavigate: (Any?) -> Unit
) {
    // uiState is read once per recomposition, and its fields feed both the refresh indicator and
    // StoreList below.
    val uiState = mechantViewModel.uiState
    // 全部 / 美团 / 淘宝闪购 / 京东
    val selectedTab = remember { mutableIntStateOf(0) }
    // Holds the top system-bar inset in pixels. It is reassigned on every recomposition from the
    // current insets, so the header follows inset changes without any effect or listener.
    val statusBarHeight = remember { mutableIntStateOf(0) }
    // The list state is remembered here rather than inside StoreList, so the scroll position
    // survives when the list content is recomposed after a tab switch or a refresh.
    val listState = rememberLazyListState()
    statusBarHeight.intValue = WindowInsets.systemBars.getTop(LocalDensity.current)
    // The Unit key runs the first refresh once, when the page enters composition. It does not run
    // again on recomposition, and later reloads come only from pull-to-refresh or retry.
    LaunchedEffect(Unit) {
        mechantViewModel.refresh()
    }
    val context = LocalContext.current
    // showWarning and rowCount work as a pair. rowCount holds the list index of the shop waiting
    // for deletion, not a count, and the dialog reads that index only when it is confirmed.
    val showWarning = remember { mutableStateOf(false) }
    val rowCount = remember { mutableIntStateOf(0) }
    // 删除店铺确认对话框
    if (showWarning.value) {
        // Only the confirm callback calls deleteShop. The other two callbacks just hide the
        // dialog, so dismissing it leaves the stored index unused until the next delete request
        // overwrites it.
        ConfirmDialog(
            "警告", "一旦删除您只能重新上传店铺信息", "确认", "取消",
            {
                mechantViewModel.deleteShop(rowCount.intValue)
                showWarning.value = false
            },
            { showWarning.value = false },
            { showWarning.value = false }
        )
    }
    // The result of AddShopActivity, launched by the bottom button, is passed unchanged to
    // onNavigate. The caller decides what to do with it, for example whether to refresh.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onNavigate(it)
    }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxWidth()) {
            // The header height is the status-bar height in dp plus 45. If pxToDp returns 24, the
            // bar is 69dp tall, with 24dp of top padding pushing its empty content below the
            // system bar.
            HorizontalContainer(
                Modifier
                    .fillMaxWidth()
                    .height((pxToDp(statusBarHeight.intValue) + 45).dp)
                    .background(AppColors.primary)
                    .padding(15.dp, pxToDp(statusBarHeight.intValue).dp, 15.dp, 0.dp)
            ) {}
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
            ) {
                Text("我的店铺", color = Color.Black, fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }
            MerchantEntries(onNavigate)
            Row(
                Modifier
                    .padding(12.dp, 9.dp, 12.dp, 12.dp)
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color.White, RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                    .padding(14.dp, 13.dp, 30.dp, 1.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Tabs use indices 0 to 3. Each click updates the local highlight and tells the
                // view model which platform to filter by. The index lives only in remember, so it
                // resets to 0 when the page leaves composition, even if the view model still holds
                // another platform.
                ShopTabItem(
                    "全部",
                    selectedTab.intValue == 0,
                ) {
                    selectedTab.intValue = 0
                    mechantViewModel.selectPlatform(0)
                }
                ShopTabItem(
                    "美团",
                    selectedTab.intValue == 1
                ) {
                    selectedTab.intValue = 1
                    mechantViewModel.selectPlatform(1)
                }

                ShopTabItem(
                    "淘宝闪购",
                    selectedTab.intValue == 2
                ) {
                    selectedTab.intValue = 2
                    mechantViewModel.selectPlatform(2)
                }

                ShopTabItem(
                    "京东",
                    selectedTab.intValue == 3
                ) {
                    selectedTab.intValue = 3
                    mechantViewModel.selectPlatform(3)
                }
            }
            // The refresh indicator is shown only while loading equals LoadState.LOADING. Pulling
            // calls the same refresh that the first launch and the retry path use.
            PullRefreshBox(uiState.loading == LoadState.LOADING, { mechantViewModel.refresh() }) {
                // The lambda passed as loadMoreData ignores the argument that StoreList supplies,
                // and always asks the view model for the next page.
                StoreList(
                    modifier = Modifier.fillMaxSize(),
                    status = uiState.status,
                    isApproved = uiState.approved,
                    storeList = uiState.storeList,
                    lazyListState = listState,
                    onItemClick = { onNavigate(it) },
                    loadState = uiState.loading,
                    hasMore = uiState.hasMore,
                    loadMoreData = { mechantViewModel.loadMoreData() },
                    onRetry = { mechantViewModel.refresh() },
                    onAction = { quota, action ->
                        if (action == 1) {
                            // The index is looked up by equality in the current storeList, so it
                            // points to the row as it sits in the list at tap time.
                            rowCount.intValue = uiState.storeList.indexOf(quota)
                            showWarning.value = true
                        } else {
                            // Every action other than 1 is passed on with a Boolean that is true
                            // only for action 0. Under this rule, action 2 from the approved card
                            // arrives as false.
                            DispatchLambda2(context, onNavigate, rowCount, showWarning as MutableState<Boolean?>, 10).invoke(quota, action == 0)
                        }
                    }
                )
            }
        }
        Button(
            onClick = { launcher.launch(Intent(context, AddShopActivity::class.java)) },
            modifier = Modifier
                .padding(start = 40.dp, end = 40.dp, bottom = 80.dp)
                .align(Alignment.BottomCenter)
                .background(
                    Brush.linearGradient(
                        listOf(
                            Color(android.graphics.Color.parseColor("#FF4A47")),
                            Color(android.graphics.Color.parseColor("#FF2423"))
                        )
                    ),
                    RoundedCornerShape(22.5.dp)
                )
                .fillMaxWidth()
        ) {
            Text("添加店铺", color = Color.White)
        }
    }
}

/**
 * StoreList is a thin adapter over ItemList that chooses the row composable. All paging, empty and
 * retry handling is left to ItemList through the forwarded parameters.
 */
@Composable
fun StoreList(
    modifier: Modifier,
    status: Int,
    isApproved: Boolean,
    storeList: List<ShopActivityQuota>,
    lazyListState: LazyListState,
    onItemClick: (ShopActivityQuota) -> Unit,
    loadState: LoadState,
    hasMore: Boolean,
    loadMoreData: (Any) -> Unit,
    onRetry: () -> Unit,
    emptyText: String = "",
    onAction: (ShopActivityQuota, Int) -> Unit
) {
    ItemList(
        storeList,
        loadState,
        hasMore,
        loadMoreData,
        onRetry,
        emptyText,
        { item ->
            if (isApproved) {
                // isApproved is one flag for the whole list, so either every row is an activity
                // card or every row is a status item. The two kinds are never mixed in one list.
                ShopActivityCard(item, onItemClick, onAction)
            } else {
                // The same status value goes to every non-approved row, so all of them show one
                // shared audit state rather than a state per shop.
                ShopStatusItem(item, status, onAction)
            }
        },
        modifier = modifier,
        state = lazyListState,
    )
}


/** 商户入口：未开通店铺入口时显示占位页，否则显示商户主页面 */
@Composable
fun MerchantEntry(
    mechantViewModel: StoreManageViewModel,
    onNavigate: (Any?) -> Unit
) {
    // Only an explicit false for shopEntry shows the placeholder. A missing userInfo or a null
    // shopEntry falls through to the full merchant page.
    val userInfo = AppGlobals.userInfoState.value
    val shopEntry = userInfo?.shopEntry
    if (shopEntry == false) {
        EmptyShopPlaceholder()
    } else {
        // 商家主页
        MerchantPage(mechantViewModel, onNavigate)
    }
}

/** 店铺信息卡片（审核通过） */
@Composable
fun ShopActivityCard(
    storeInfo: ShopActivityQuota,
    onItemClick: (ShopActivityQuota) -> Unit,
    onAction: (ShopActivityQuota, Int) -> Unit
) {
    // Tapping anywhere on the card reports the whole ShopActivityQuota through onItemClick,
    // without a ripple. The action button inside sends its own onAction event.
    Column(
        Modifier
            .padding(start = 13.dp, end = 13.dp, bottom = 9.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .noRippleClickable { onItemClick(storeInfo) }
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 11.5.dp, top = 9.5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null shopId is shown as an empty value after the label rather than as the text
            // null.
            Text(
                "店铺编号：${storeInfo.shopId ?: ""}",
                color = Color(android.graphics.Color.parseColor("#666666")),
                fontSize = 12.sp
            )
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                Text(
                    "审核通过",
                    color = Color(android.graphics.Color.parseColor("#37AB37")),
                    fontSize = 12.sp
                )
            }
        }
        Spacer(Modifier.height(9.dp))
        HorizontalLine(
            Modifier
                .height(1.dp)
                .padding(horizontal = 12.dp),
            Color(0xFFF5F5F5)
        )
        Spacer(Modifier.height(11.5.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
        ) {
            // A null avatar skips fullImageUrl and passes null to NetworkImage, which then falls
            // back to the bundled placeholder painter.
            NetworkImage(
                storeInfo.avatar?.let { fullImageUrl(it) },
                "Rounded Image",
                Modifier
                    .size(70.dp)
                    .clip(RoundedCornerShape(6.dp)),
                painterResource(2131689517),
                ContentScale.Crop
            )
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp)
            ) {
                HorizontalContainer(Modifier.fillMaxWidth()) {
                    Text(storeInfo.shopName ?: "", maxLines = 1, fontSize = 14.sp)
                }
                Text(
                    buildAnnotatedString {
                        // The line switches on activityCountIng being 0. For example, a count of 3
                        // shows the on-shelf label followed by 3 in red, while 0 shows the
                        // cumulative label followed by totalActivityCount.
                        if (storeInfo.activityCountIng == 0) {
                            append("累积上架活动：")
                        } else {
                            append("活动在架数量：")
                        }
                        withStyle(SpanStyle(color = Color(android.graphics.Color.parseColor("#FF0100")))) {
                            if (storeInfo.activityCountIng == 0) {
                                append(storeInfo.totalActivityCount.toString())
                            } else {
                                append(storeInfo.activityCountIng.toString())
                            }
                        }
                    },
                    color = Color(android.graphics.Color.parseColor("#6C6C6C")),
                    fontSize = 12.sp
                )
                // The stats row is drawn at half alpha over a light grey background. Weight 1f on
                // each StatItem splits the width evenly, into four or five columns depending on
                // the branch below.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(
                            Color(android.graphics.Color.parseColor("#EFEFEF")),
                            RoundedCornerShape(4.dp)
                        )
                        .alpha(0.5f)
                        .padding(8.dp)
                ) {
                    // With no running activities the row shows four lifetime totals. Otherwise it
                    // shows five live figures, using the current inventory and the in-progress
                    // order count in place of the totals.
                    if (storeInfo.activityCountIng == 0) {
                        StatItem(Modifier.weight(1f), storeInfo.totalViewsNum.toString(), "总曝光")
                        StatItem(Modifier.weight(1f), storeInfo.totalEnterShopNum.toString(), "总进店")
                        StatItem(Modifier.weight(1f), storeInfo.totalInventory.toString(), "总名额")
                        StatItem(Modifier.weight(1f), storeInfo.totalRebateAmount.toString(), "成交额")
                    } else {
                        StatItem(Modifier.weight(1f), storeInfo.totalViewsNum.toString(), "曝光")
                        StatItem(Modifier.weight(1f), storeInfo.totalEnterShopNum.toString(), "进店")
                        StatItem(Modifier.weight(1f), storeInfo.totalOrderIng.toString(), "进行中")
                        StatItem(Modifier.weight(1f), storeInfo.totalCurrentInventory.toString(), "剩余")
                        StatItem(Modifier.weight(1f), storeInfo.totalSuccessNum.toString(), "完成")
                    }
                }
            }
        }
        Spacer(Modifier.height(9.dp))
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            Text(
                "店铺所有权益正常",
                color = Color(android.graphics.Color.parseColor("#666666")),
                fontSize = 12.sp
            )
            // The button is aligned to the end inside the same Box as the status text, so the two
            // overlap in one row rather than being laid out side by side. A tap always sends
            // action 2.
            Box(
                Modifier
                    .background(Color.Transparent, RoundedCornerShape(12.5.dp))
                    .border(
                        0.5.dp,
                        Color(android.graphics.Color.parseColor("#FF0100")),
                        RoundedCornerShape(12.5.dp)
                    )
                    .align(Alignment.CenterEnd)
                    .padding(horizontal = 13.dp)
                    .height(25.dp)
                    .noRippleClickable { onAction(storeInfo, 2) },
                contentAlignment = Alignment.Center
            ) {
                // The label tests activityCountIng > 0, while the stats above test == 0. The two
                // agree for every count that is zero or positive.
                Text(
                    if (storeInfo.activityCountIng > 0) "管理活动" else "发布活动",
                    color = Color(android.graphics.Color.parseColor("#FF0100")),
                    fontSize = 12.sp
                )
            }
        }
        Spacer(Modifier.height(11.dp))
    }
}

/** 店铺状态项：审核中 / 审核失败 / 已删除 */
@Composable
fun ShopStatusItem(
    storeInfo: ShopActivityQuota, status: Int, onAction: (ShopActivityQuota, Int) -> Unit
) {
    // Logs the status on every recomposition of each status row.
    Log_w("--ShopItemWithStatus----status is $status")
    // The audit config is parsed from preferences once per row instance and then kept in remember.
    // If the stored JSON is missing, cannot be parsed or parses to null, the default object built
    // here stays in use, and any exception is printed rather than thrown.
    val auditConfig = remember {
        var config = ShopAuditConfig("", "")
        try {
            val json = PrefsHolder.prefs?.getString("shopAudit", "")
            config = JSON.parseObject(json, ShopAuditConfig::class.java) ?: config
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mutableStateOf(config)
    }
    Column(
        Modifier
            .padding(start = 13.dp, end = 13.dp, bottom = 9.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(start = 11.5.dp, top = 9.5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Only statuses 1 and 4 have their own label. Every other value, including 5,
                // reads as deleted. The colour is orange only for 1 and red for everything else.
                Text(
                    if (status == 1) "审核中" else if (status == 4) "审核失败" else "已删除",
                    color = Color(android.graphics.Color.parseColor(if (status == 1) "#FF8900" else "#FF2726")),
                    fontSize = 12.sp
                )
            }
        }
        Spacer(Modifier.height(9.dp))
        HorizontalLine(
            Modifier
                .height(1.dp)
                .padding(horizontal = 12.dp),
            Color(0xFFF5F5F5)
        )
        Spacer(Modifier.height(11.5.dp))
        Row(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
        ) {
            // Image source order: the shop's own avatar, then the configured audit image, then the
            // bundled placeholder when both are null.
            NetworkImage(
                storeInfo.avatar?.let { fullImageUrl(it) }
                    ?: auditConfig.value.imgUrl?.let { fullImageUrl(it) },
                "Rounded Image",
                Modifier
                    .size(70.dp)
                    .clip(RoundedCornerShape(6.dp)),
                painterResource(2131689517),
                ContentScale.Crop
            )
            Column(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp)
            ) {
                Box(Modifier.fillMaxWidth()) {
                    // Name fallback order: the shop name, then the configured default name, then
                    // an empty string, so the Text never receives null.
                    val shopName = storeInfo.shopName ?: auditConfig.value.defaultName ?: ""
                    Text(
                        shopName,
                        maxLines = 1,
                        style = LocalTextStyle.current.copy(fontSize = 14.sp, fontStyle = FontStyle.Normal)
                    )
                    // platformType is turned into a string before the lookup, so any value that is
                    // not one of the two matched keys gets the last drawable in
                    // getPlatformIconRes.
                    ResImage(
                        getPlatformIconRes(storeInfo.platformType.toString()),
                        Modifier
                            .size(12.5.dp)
                            .align(Alignment.CenterEnd)
                    )
                }
                // Status 5 labels createdTime as the move-in time. Every other status labels the
                // same field as the application time.
                Text(
                    if (status == 5) "入驻时间：${storeInfo.createdTime}" else "申请时间：${storeInfo.createdTime}",
                    color = Color(android.graphics.Color.parseColor("#666666")),
                    fontSize = 12.sp
                )
                // Status 4 hides this line, because its failure reason is shown in the footer
                // instead. Status 1 shows the predicted audit time, and any other status shows the
                // delete time.
                if (status != 4) {
                    Text(
                        if (status == 1) "预计在${storeInfo.predictedAuditTime}前完成" else "删除时间：${storeInfo.deleteTime}",
                        color = Color(android.graphics.Color.parseColor("#666666")),
                        fontSize = 12.sp
                    )
                }
            }
        }
        Spacer(Modifier.height(9.dp))
        Box(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp),
            contentAlignment = Alignment.CenterStart
        ) {
            // For status 4, auditReason is converted with toString, so the footer shows whatever
            // text that conversion produces, even when no reason was set.
            Text(
                if (status == 1) "等待审核完成" else if (status == 4) storeInfo.auditReason.toString() else "已手动删除",
                color = Color(android.graphics.Color.parseColor("#666666")),
                fontSize = 12.sp
            )
            // Action codes: 1 asks for delete confirmation in MerchantPage. Any other code goes to
            // the card action (DispatchLambda2 10): 0 here edits the shop, 2 on the approved card
            // manages its activities (onNavigate) or publishes one.
            if (status == 1) {
                // The delete button appears only while a shop is under audit (status 1). It
                // reports action 1, which makes MerchantPage ask for confirmation before anything
                // is deleted.
                Box(
                    Modifier
                        .background(Color.Transparent, RoundedCornerShape(12.5.dp))
                        .border(
                            0.5.dp,
                            Color(android.graphics.Color.parseColor("#FF0100")),
                            RoundedCornerShape(12.5.dp)
                        )
                        .align(Alignment.CenterEnd)
                        .height(25.dp)
                        .padding(horizontal = 13.dp)
                        .noRippleClickable { onAction(storeInfo, 1) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "删除店铺",
                        color = Color(android.graphics.Color.parseColor("#FF0100")),
                        fontSize = 12.sp
                    )
                }
            } else if (status == 4) {
                // The re-add button appears only for a failed audit (status 4). Statuses that read
                // as deleted get no button at all.
                Box(
                    Modifier
                        .background(Color.Transparent, RoundedCornerShape(12.5.dp))
                        .border(
                            0.5.dp,
                            Color(android.graphics.Color.parseColor("#FF0100")),
                            RoundedCornerShape(12.5.dp)
                        )
                        .align(Alignment.CenterEnd)
                        .padding(horizontal = 13.dp)
                        .noRippleClickable { onAction(storeInfo, 0) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        "重新添加",
                        color = Color(android.graphics.Color.parseColor("#FF0100")),
                        fontSize = 12.sp
                    )
                }
            }
        }
        Spacer(Modifier.height(11.dp))
    }
}

@Composable
fun StatItem(modifier: Modifier, value: String, label: String) {
    // The value is stacked above its label, both at 12sp. Width comes entirely from the weighted
    // modifier the caller passes in.
    VerticalContainer(modifier) {
        Text(value, fontSize = 12.sp)
        Text(label, fontSize = 12.sp)
    }
}

// 未开通店铺入口时的占位页
@Composable
fun EmptyShopPlaceholder() {
    // The inset is re-read on every recomposition, as in MerchantPage, so the text stays below the
    // status bar.
    val statusBarHeight = remember { mutableIntStateOf(0) }
    statusBarHeight.intValue = WindowInsets.systemBars.getTop(LocalDensity.current)
    Box {
        ResImage(
            2131689694,
            Modifier
                .fillMaxWidth()
                .height(315.dp),
            ContentScale.FillBounds
        )
        // Only the text container is padded by the status-bar height. The background image above
        // it still starts at the very top of the screen.
        VerticalContainer(Modifier.padding(top = pxToDp(statusBarHeight.intValue).dp)) {
            Text("暂无店铺", fontSize = 12.sp)
        }
    }
}

/**
 * Lookup is an exact, case-sensitive string match. The keys JD and ELE get their own drawables,
 * and every other string, including an empty one, returns the last drawable.
 */
fun getPlatformIconRes(platform: String): Int {
    return when (platform) {
        "JD" -> R.drawable.juvo_logo
        "ELE" -> R.drawable.eleme_logo
        else -> R.drawable.meituan_logo
    }
}
