/*
 * Builds the merchant activity page in Compose. ShopActivityPanel stores the chosen shop in the
 * view model, resets paging, loads the first page, then draws the shop name, the status tabs and
 * ShopActivityList from the view model's page state. ShopActivityList owns the dialog states that
 * every row's action writes through DialogActionInvoker: pay list, pay info, three dialog flags
 * and the current activity. PayDialogs and the unpaid-list dialog read those same states.
 * ShopActivityItem keeps its own separate copies for the rebate-text tap. ShopItemList and
 * ShopSectionHeader stand alone and share only the store view model.
 */
@file:JvmName("ShopActivityComposables")
@file:JvmMultifileClass

package com.belneno.android.ralberix.ui.page

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.currentComposer
import com.belneno.android.ralberix.activity.BaseActivity
import app.ui.compose.ComposeLambdaDispatcher
import com.belneno.android.ralberix.activity.DeferredAction
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.ui.dialog.PaymentSheetContent
import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.ui.dialog.DialogActionInvoker
import com.belneno.android.ralberix.ui.list.ItemList
import com.belneno.android.ralberix.viewmodel.PayViewModel
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.copy
import kotlinx.coroutines.launch
import state.LoadState

/**
 * The merchant's activity page (the "huodong" tab of MerchantActivity) and its pieces. This file
 * is a part of the ShopActivityComposables facade (with CountBadge), so the compiled Java callers
 * reach these composables as ShopActivityComposables.X(.., composer, changed); the compiled Kotlin
 * callers use ShopActivityCompiledCalls.
 */

/**
 * The action text of a merchant activity by its state (status 0 unpaid, 1 running, 2 offline;
 * pauseStatus 1 paused): 立即缴纳, 解除暂停, 立即补单 (sold out), 补充名额, 再次上架; "" for none.
 */
fun getStatusText(viewModel: StoreManageViewModel?, activity: MechantActivity?): String {
    // A null activity yields the empty string, which the card at the action-button check treats as
    // "no button".
    if (activity == null) return ""
    // Any status other than 0, 1 or 2 also falls through to the empty string, so such an activity
    // shows no action.
    return when (activity.status) {
        0 -> "立即缴纳"
        // The pause check comes before the stock check, so a paused activity with zero stock still
        // shows 解除暂停 rather than 立即补单.
        1 -> when {
            activity.pauseStatus == 1 -> "解除暂停"
            // Zero or negative stock counts as sold out. For example, currentInventory 0 gives
            // 立即补单 and 5 gives 补充名额 for a running, unpaused activity.
            activity.currentInventory <= 0 -> "立即补单"
            else -> "补充名额"
        }
        2 -> "再次上架"
        else -> ""
    }
}

/** The activity status tabs of the page (the request's status): 进行中 1, 待缴纳 0, 已下线 2. */
private val activityTabs = listOf("进行中" to 1, "待缴纳" to 0, "已下线" to 2)

/**
 * A shop's activity page: the shop ([quota], kept as the selected store; null for all shops), the
 * status tabs and the paged activity list of the view model's page state (loadNextPage, the
 * allActivity request).
 */
@Composable
fun ShopActivityPanel(
    payViewModel: PayViewModel,
    userViewModel: UserViewModel,
    storeManageViewModel: StoreManageViewModel,
    quota: ShopActivityQuota?,
) {
    // Keyed on quota, so this runs on first composition and again whenever a different shop is
    // passed in. Its three steps run in order inside one coroutine: store the shop, reset the page
    // state, then request a page with true.
    LaunchedEffect(quota) {
        // copy replaces only currentSelectedStore and keeps the rest of the store info state; a
        // null quota stores null.
        storeManageViewModel.storeInfoState.value = storeManageViewModel.getStoreInfoState().copy(currentSelectedStore = quota)
        storeManageViewModel.resetPageState()
        storeManageViewModel.loadNextPage(true)
    }
    // Read on every recomposition, so the tabs and the list always follow the view model's current
    // page state.
    val pageState = storeManageViewModel.getPageState()
    // Remembered once for the panel and not keyed on the tab, so the same scroll state is reused
    // when the status tab changes.
    val listState = rememberLazyListState()
    // Captured here because the row-click lambda below builds a DeferredAction with it after
    // composition has finished.
    val context = LocalContext.current
    Column(
        Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F5F5))
    ) {
        // A null quota shows 全部店铺 as the title.
        Text(
            quota?.shopName ?: "全部店铺",
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 15.dp, vertical = 12.dp),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xFF333333)
        )
        // SpaceAround gives the three tabs equal space, with half-gaps at both ends of the row.
        Row(
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 15.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            // A tab is selected when its status value equals currentActivityType, and a tap passes
            // that status value, not the tab's position. Tapping 待缴纳, the second tab, passes 0.
            activityTabs.forEach { (title, type) ->
                ShopTabItem(title, pageState.currentActivityType == type) {
                    storeManageViewModel.updatePageIndex(type)
                }
            }
        }
        // finished is passed as !hasMore, and ShopActivityList hands !finished to ItemList, so
        // ItemList receives hasMore unchanged. Null datas becomes an empty list, so the empty text
        // shows. A row click runs DeferredAction kind 13 with the activity, load-more calls
        // loadNextPage(false), and retry calls loadNextPage(true).
        ShopActivityList(
            payViewModel,
            userViewModel,
            storeManageViewModel,
            pageState.datas ?: emptyList<Any?>(),
            pageState.currentActivityType,
            listState,
            { DeferredAction(13, context, it).invoke() },
            pageState.loadState,
            !pageState.hasMore,
            { storeManageViewModel.loadNextPage(false) },
            { storeManageViewModel.loadNextPage(true) },
            "暂无活动",
        )
    }
}

/**
 * A paged list of merchant activities ([items]) in [listState]: each as [ShopActivityItem], whose
 * action runs the activity's status action (DialogActionInvoker), which stores the pay info and
 * raises the rebate or inventory dialog's flag; the list shows that dialog ([PayDialogs]) while its
 * flag is up. A click on an activity goes to [onItemClick]; the list's end calls [onLoadMore] until
 * [finished]; [onRetry] after a failure; [text] shows for an empty list. [index] is the selected
 * status tab of the page.
 */
@Composable
fun ShopActivityList(
    payViewModel: PayViewModel,
    userViewModel: UserViewModel,
    storeManageViewModel: StoreManageViewModel,
    items: List<*>,
    index: Int,
    listState: LazyListState,
    onItemClick: (MechantActivity) -> Unit,
    loadState: LoadState,
    finished: Boolean,
    onLoadMore: suspend () -> Unit,
    onRetry: () -> Unit,
    text: String?,
) {
    // onLoadMore is a suspend function, so the list's load-more callback launches it in this
    // scope, which is tied to this composable's lifetime.
    val scope = rememberCoroutineScope()
    // The unpaid-list dialog below casts this to BaseActivity, so the list must be hosted in a
    // BaseActivity or that cast throws.
    val context = LocalContext.current
    // The states the activity action writes (the unpaid list and its flag, the pay info, the
    // dialog flags) and the activity they are for.
    val payList = remember { mutableStateOf<Any?>(ArrayList<Any?>()) }
    // Typed Any? so the same state objects can be handed to DialogActionInvoker and to the
    // dialogs, which cast them to PayInfo? where they need it.
    val payInfo = remember { mutableStateOf<Any?>(null) }
    val listFlag = remember { mutableStateOf<Any?>(false) }
    val inventoryFlag = remember { mutableStateOf<Any?>(false) }
    val rebateFlag = remember { mutableStateOf<Any?>(false) }
    // One current activity is shared by all rows: whichever row's action ran last is the activity
    // the dialogs are drawn for.
    val current = remember { mutableStateOf<MechantActivity?>(null) }
    // Drawn ahead of the list and shown only while a flag holds true. The unpaid-list dialog that
    // follows is gated the same way, on listFlag.
    PayDialogs(current.value, payInfo, rebateFlag, inventoryFlag, payViewModel, userViewModel, storeManageViewModel)
    // 立即缴纳's list of the unpaid activities (PayInfoDialog): 缴纳 pays the selected ones, 取消订单 cancels the pending payment.
    @Suppress("UNCHECKED_CAST")
    if (listFlag.value == true) ComposeLambdaDispatcher(payInfo.value, payList.value, { listFlag.value = false; Unit },
        StepActionLambda(payViewModel, context as BaseActivity, current.value, listFlag as MutableState<Boolean>, userViewModel, storeManageViewModel, payInfo as MutableState<PayInfo?>),
        ActivityActionCallback(payViewModel, current.value, listFlag, storeManageViewModel, userViewModel, 1), 0, 8).invoke(currentComposer, 0)
    // ItemList gets !finished, which is the page's hasMore again, and the empty text falls back to
    // 暂无活动 when text is null.
    ItemList(
        items,
        loadState,
        !finished,
        { scope.launch { onLoadMore() } },
        onRetry,
        text ?: "暂无活动",
        { item ->
            val activity = item as? MechantActivity
            // Items that are not MechantActivity produce no row at all, because the safe cast
            // yields null.
            if (activity != null) {
                // The whole card reports a click to onItemClick; the action button inside has its
                // own clickable, which takes taps on the button first.
                Box(Modifier.clickable { onItemClick(activity) }) {
                    // indexOf returns the first equal item's position, so two equal activities
                    // both get the first index.
                    ShopActivityItem(payViewModel, userViewModel, storeManageViewModel, items.indexOf(item), activity) {
                        // current is set before the invoker runs, so the dialogs its flags raise
                        // are composed for this activity, not the previous one.
                        current.value = activity
                        DialogActionInvoker(context, payList, payInfo, listFlag, inventoryFlag, rebateFlag, activity, storeManageViewModel, payViewModel).invoke()
                    }
                }
            }
        },
        modifier = Modifier.fillMaxSize(),
        state = listState,
    )
}

/**
 * The pay dialogs of [activity] (PaymentSheetContent) with the pending [payInfo]: the rebate dialog
 * while [rebateFlag] is up, the inventory dialog while [inventoryFlag] is up. 取消支付 cancels the
 * pending payment (ActivityActionCallback 0 / 2), the confirm pays (RebateConfirmCallback mode 0 / 1).
 */
@Composable
private fun PayDialogs(
    activity: MechantActivity?,
    payInfo: MutableState<Any?>,
    rebateFlag: MutableState<Any?>,
    inventoryFlag: MutableState<Any?>,
    payViewModel: PayViewModel,
    userViewModel: UserViewModel,
    storeManageViewModel: StoreManageViewModel,
) {
    // Only the Boolean true raises a dialog, since the flags are Any?. Both dialogs can be up at
    // once if both flags are true; the rebate dialog is kind 0.
    if (rebateFlag.value == true) PayDialog(0, activity, payInfo, rebateFlag, payViewModel, userViewModel, storeManageViewModel)
    // The inventory dialog is kind 1 and is cleared only through its own flag.
    if (inventoryFlag.value == true) PayDialog(1, activity, payInfo, inventoryFlag, payViewModel, userViewModel, storeManageViewModel)
}

/**
 * Builds one PaymentSheetContent for kind 0 (rebate) or kind 1 (inventory). Dismiss sets the given
 * flag to false. The cancel callback gets mode kind*2 and the confirm callback gets mode kind, so
 * kind 1 gives cancel mode 2 and confirm mode 1. payInfo.value is cast to PayInfo?, so anything
 * else stored there throws. The host context must be a BaseActivity.
 */
@Composable
@Suppress("UNCHECKED_CAST")
private fun PayDialog(
    kind: Int,
    activity: MechantActivity?,
    payInfo: MutableState<Any?>,
    flag: MutableState<Any?>,
    payViewModel: PayViewModel,
    userViewModel: UserViewModel,
    storeManageViewModel: StoreManageViewModel,
) = PaymentSheetContent(
    activity, payInfo.value as PayInfo?, { flag.value = false; Unit },
    ActivityActionCallback(payViewModel, activity, flag, storeManageViewModel, userViewModel, kind * 2),
    RebateConfirmCallback(activity, payViewModel, LocalContext.current as BaseActivity, flag as MutableState<Boolean>,
        payInfo as MutableState<PayInfo?>, userViewModel, storeManageViewModel, kind),
    0, kind,
).invoke(currentComposer, 0)

/**
 * One merchant activity: its shop, terms, quota and figures, and the action its state allows
 * ([getStatusText]) that runs [onAction]. A running activity's rebate raises it: the card asks for
 * the pending rebate payment (ActivityActionHandler 0) and shows the pay dialog its answer raises.
 */
@Composable
fun ShopActivityItem(
    payViewModel: PayViewModel,
    userViewModel: UserViewModel,
    storeManageViewModel: StoreManageViewModel,
    index: Int,
    activity: MechantActivity,
    onAction: () -> Unit,
) {
    // Recomputed on every composition from the activity's status, pauseStatus and
    // currentInventory.
    val actionText = getStatusText(storeManageViewModel, activity)
    // These states belong to this card alone and are separate from the list's. The rebate-text tap
    // writes them, so this card's own PayDialogs shows the result.
    val payInfo = remember { mutableStateOf<Any?>(null) }
    val rebateFlag = remember { mutableStateOf<Any?>(false) }
    val inventoryFlag = remember { mutableStateOf<Any?>(false) }
    // Composed inside the card's slot, so the dialogs follow this row in and out of composition as
    // the list scrolls.
    PayDialogs(activity, payInfo, rebateFlag, inventoryFlag, payViewModel, userViewModel, storeManageViewModel)
    // The first padding sits outside the white rounded background and acts as a margin between
    // cards; the second padding sits inside it.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, end = 12.dp, top = 9.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(12.dp)
    ) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(activity.shopName ?: "", fontSize = 14.sp, fontWeight = FontWeight.Bold, color = Color(0xFF333333))
            // orEmpty turns null days into empty text, so two missing days render as " ~ ".
            Text(activity.startDay.orEmpty() + " ~ " + activity.endDay.orEmpty(), fontSize = 12.sp, color = Color(0xFF999999))
        }
        Text(
            "满${activity.requireMoney}返${activity.rebateMoney}",
            modifier = Modifier.padding(top = 6.dp).clickable(enabled = activity.status == 1) {
                // Mode 0 with this card's pay info and both flags; the handler decides which flag
                // to raise.
                ActivityActionHandler(payViewModel, activity, payInfo, rebateFlag, inventoryFlag, 0).invoke()
            },
            fontSize = 13.sp,
            color = Color(0xFFFF2726)
        )
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text("曝光 ${activity.viewNum}", fontSize = 12.sp, color = Color(0xFF666666))
            Text("进店 ${activity.enterShopNum}", fontSize = 12.sp, color = Color(0xFF666666))
            Text("完成 ${activity.successNum}", fontSize = 12.sp, color = Color(0xFF666666))
            // A null totalInventory prints as 0; currentInventory 3 with no total reads 剩余 3/0.
            Text("剩余 ${activity.currentInventory}/${activity.totalInventory ?: 0}", fontSize = 12.sp, color = Color(0xFF666666))
        }
        // An empty action text, from an unknown status, hides the whole button row.
        if (actionText.isNotEmpty()) {
            Box(Modifier.fillMaxWidth().padding(top = 8.dp), contentAlignment = Alignment.CenterEnd) {
                // The border comes before clickable and padding, so the outline and the tap area
                // both wrap the padded text.
                Text(
                    actionText,
                    modifier = Modifier
                        .border(0.5.dp, Color(0xFFFF0100), RoundedCornerShape(12.5.dp))
                        .clickable { onAction() }
                        .padding(horizontal = 13.dp, vertical = 4.dp),
                    fontSize = 12.sp,
                    color = Color(0xFFFF0100)
                )
            }
        }
    }
}

/**
 * The merchant's shops (the store page's list, loadStoreInfo): a row per shop that reports a click
 * to [onItemClick]; the list's end loads the next page.
 */
@Composable
fun ShopItemList(viewModel: StoreManageViewModel, onItemClick: (ShopActivityQuota) -> Unit) {
    // Read on every recomposition, so the list follows the view model's store info state.
    val state = viewModel.getStoreInfoState()
    // Keyed on Unit, so the first page load (true, false) runs once when the list enters
    // composition, not on recomposition.
    LaunchedEffect(Unit) { viewModel.loadStoreInfo(true, false) }
    // Load-more calls loadStoreInfo(false, false); retry resets the store info state first and
    // then reloads with true. A shop with a null name shows 全部店铺.
    ItemList(
        state.list,
        state.loadState,
        state.hasMore,
        { viewModel.loadStoreInfo(false, false) },
        { viewModel.resetStoreInfoState(); viewModel.loadStoreInfo(true, false) },
        "暂无店铺",
        { quota ->
            Text(
                quota.shopName ?: "全部店铺",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(quota) }
                    .padding(horizontal = 15.dp, vertical = 12.dp),
                fontSize = 14.sp,
                color = Color(0xFF333333)
            )
        },
    )
}

/** A section head: [title] with its [count], clickable ([onClick]). */
@Composable
fun ShopSectionHeader(title: String, count: Int, onClick: () -> Unit) {
    // The clickable sits before the padding, so the whole padded row takes the tap.
    Row(
        Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 15.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(title, fontSize = 15.sp, fontWeight = FontWeight.Bold, color = Color(0xFF333333))
        // The count shows only when it is positive; 0 or a negative count leaves the title alone
        // on the left.
        if (count > 0) Text(count.toString(), fontSize = 12.sp, color = Color(0xFF999999))
    }
}
