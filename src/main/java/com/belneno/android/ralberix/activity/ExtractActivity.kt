/*
 * Builds a withdrawal screen in Compose. It shows the shop balance from UserStore, the frozen
 * amount from FreezeMoneyViewModel, fee and quota tips read from AppPrefs, and a paged, selectable
 * list of return orders from ReturnOrderViewModel. The bottom button opens either a dialog leading
 * to AliPayInfoActivity or an amount dialog that calls withdraw. Wallet and frozen money reload in
 * onResume and on event messages 6 and 7, while the order list refreshes once when RenderScreen
 * enters composition. The selected order lives only in ReturnOrderViewModel.selectedIndex, which
 * the list reads to draw the highlight and the button reads to choose a dialog.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.withdraw
import com.belneno.android.ralberix.viewmodel.orderData
import com.belneno.android.ralberix.viewmodel.retry
import com.belneno.android.ralberix.viewmodel.loadMore
import com.belneno.android.ralberix.viewmodel.refresh
import com.belneno.android.ralberix.viewmodel.uiState

import android.content.Intent
import android.graphics.Color
import android.widget.Toast
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belneno.android.ralberix.AppState as UserStore
import com.belneno.android.ralberix.common.InputDialog
import com.belneno.android.ralberix.common.MessageDialog
import com.belneno.android.ralberix.entity.EventMsg
import com.belneno.android.ralberix.entity.FreezeMoney
import com.belneno.android.ralberix.entity.ReturnOrder
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.ui.list.LoadMoreList
import com.belneno.android.ralberix.viewmodel.FreezeMoneyViewModel
import com.belneno.android.ralberix.viewmodel.ReturnOrderUiState
import com.belneno.android.ralberix.viewmodel.ReturnOrderViewModel
import com.belneno.android.ralberix.viewmodel.WalletViewModel
import com.belneno.android.ralberix.viewmodel.WithdrawViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.LoadState
import storage.AppPrefs
import util.appContext
import util.clickableNoRipple
import util.log
import widget.DividerLine
import java.util.Locale

class ExtractActivity : BaseEventActivity() {

    /**
     * viewModels returns a Lazy, so each activity-scoped ViewModel is created on the first .value
     * read in the getters below and then reused for the activity's lifetime.
     */
    private val dataViewModel = viewModels<FreezeMoneyViewModel>()  // 数据相关ViewModel
    private val orderListViewModel = viewModels<ReturnOrderViewModel>()  // 订单列表ViewModel
    private val walletViewModel = viewModels<WalletViewModel>()  // 钱包ViewModel

    /**
     * Draws one order card: order number, a pay-type icon, the payer account when present, paid
     * time, money, and money minus refundAmount. isSelected only adds a border, and a click hands
     * the order to onItemClick, although RenderOrderList's lambda ignores it and reports the index
     * instead.
     */
    @Composable
    fun RenderReturnOrderItem(
        returnOrder: ReturnOrder,
        isSelected: Boolean,
        onItemClick: (ReturnOrder) -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 13.dp, top = 10.dp, end = 13.dp)
                .background(ComposeColor.White, RoundedCornerShape(8.dp))
                .then(
                    if (isSelected) Modifier.border(
                        1.dp,
                        ComposeColor(Color.parseColor("#FF4271")),
                        RoundedCornerShape(8.dp)
                    ) else Modifier
                )
                .clickableNoRipple { onItemClick(returnOrder) }
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = "" + returnOrder.outTradeNo,
                    color = ComposeColor.Black,
                    fontSize = 14.sp
                )
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(if (returnOrder.payType == "") 2131689730 else 2131689726),
                        contentDescription = null
                    )
                    val account = returnOrder.payerAccount
                    // The spacer sits inside this check, so a null or empty account leaves the
                    // icon alone with no trailing gap.
                    if (!account.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.width(6.dp))
                        Text(
                            text = returnOrder.payerAccount ?: "",
                            color = ComposeColor.Black,
                            fontSize = 14.sp
                        )
                    }
                }
            }
            Text(
                text = "" + returnOrder.paidTime,
                modifier = Modifier.padding(horizontal = 12.dp),
                color = ComposeColor(Color.parseColor("#000000")),
                fontSize = 12.sp
            )
            Text(
                text = "" + returnOrder.money,
                modifier = Modifier.padding(horizontal = 12.dp),
                color = ComposeColor(Color.parseColor("#000000")),
                fontSize = 12.sp
            )
            // Shows the amount still refundable. For example, money 50 with refundAmount 20
            // displays 30.
            Text(
                text = "" + (returnOrder.money - returnOrder.refundAmount),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = ComposeColor(Color.parseColor("#000000")),
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.height(15.dp))
        }
    }

    /**
     * [RenderOrderList] in the compiled form its Java caller (ExtractPageContentLambda) uses:
     * the composer, the $changed bits and a $default mask that no argument here leaves out.
     */
    fun renderOrderList(
        orderData: List<ReturnOrder>?,
        orderTotal: Int?,
        lazyListState: LazyListState,
        onItemSelect: ((Int) -> Unit)?,
        loadState: LoadState,
        hasMore: Boolean,
        loadMoreData: suspend () -> Unit,
        onRetry: (() -> Unit)?,
        retryText: String?,
        composer: androidx.compose.runtime.Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) = androidx.compose.foundation.runComposable(composer) {
        // Passes every argument unchanged to RenderOrderList, so both entry points draw the same
        // list.
        RenderOrderList(orderData, orderTotal, lazyListState, onItemSelect, loadState, hasMore, loadMoreData, onRetry, retryText)
    }

    @Composable
    fun RenderOrderList(
        orderData: List<ReturnOrder>?,
        orderTotal: Int?,
        lazyListState: LazyListState,
        onItemSelect: ((Int) -> Unit)?,
        loadState: LoadState,
        hasMore: Boolean,
        loadMoreData: suspend () -> Unit,
        onRetry: (() -> Unit)?,
        retryText: String?,
    ) {
        // LoadMoreList owns paging: it gets the data, the load state, hasMore, and the suspend
        // loadMoreData to call for the next page. An item counts as selected when its index equals
        // orderTotal, which RenderScreen fills with selectedIndex. A null orderTotal therefore
        // highlights nothing, and a null onItemSelect makes clicks do nothing.
        LoadMoreList(
            orderData,
            loadState,
            hasMore,
            loadMoreData,
            onRetry,
            "",
            { index, order ->
                RenderReturnOrderItem(order, orderTotal == index) { onItemSelect?.invoke(index) }
            },
            modifier = Modifier,
            lazyListState = lazyListState
        )
    }

    /**
     * These getters are the only paths to the ViewModels, so each call site reads the same
     * Lazy-held instance.
     */
    fun getOrderListViewModel(): ReturnOrderViewModel = orderListViewModel.value
    fun getWalletViewModel(): WalletViewModel = walletViewModel.value
    fun getDataViewModel(): FreezeMoneyViewModel = dataViewModel.value

    /**
     * EventBus delivers this on the main thread, which the Toast and ViewModel calls require.
     * Message 6 only reloads the wallet and frozen money, while message 7 also shows a toast
     * before the same reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(msg: EventMsg) {
        log("onMessage msg = $msg")
        if (msg.msg == 6){
            getWalletViewModel().refresh()
            getDataViewModel().loadFreezeMoney()
        }
        if (msg.msg == 7 ){
            // Cancelling the previously held toast before storing the new one keeps a single toast
            // on screen instead of queuing several.
            kotlin.collections.ToastHolder.toast?.cancel()
            val toast = Toast.makeText(appContext(), "", Toast.LENGTH_SHORT)
            kotlin.collections.ToastHolder.toast = toast
            toast?.show()
            getWalletViewModel().refresh()
            getDataViewModel().loadFreezeMoney()
        }
    }

    /**
     * Runs on every return to the activity, for example after AliPayInfoActivity, so the balance
     * and frozen amount are reloaded each time the screen becomes visible.
     */
    override fun onResume() {
        super.onResume()
        getWalletViewModel().refresh()
        getDataViewModel().loadFreezeMoney()
    }

    override fun initContent() {
        setContent { WithdrawScreenContent(this)() }
    }

    @Composable
    fun RenderScreen(uiState: ReturnOrderUiState) {
        // viewModel() inside an activity's composition is scoped to that activity, so repeated
        // recompositions reuse one WithdrawViewModel.
        val withdrawViewModel: WithdrawViewModel = viewModel()
        val showInputDialog = remember { mutableStateOf(false) }
        val showBindDialog = remember { mutableStateOf(false) }
        val context = LocalContext.current

        // inputText is remembered inside this branch, so closing the dialog drops it from
        // composition and each reopening starts with an empty field.
        if (showInputDialog.value) {
            val inputText = remember { mutableStateOf("") }
            val realName = UserStore.userInfoState.value?.realName
            val title = if (!realName.isNullOrEmpty()) "" else ""
            InputDialog(
                title,
                {
                    OutlinedTextField(
                        value = inputText.value,
                        onValueChange = { inputText.value = it }
                    )
                },
                onConfirm = {
                    withdrawViewModel.withdraw(this@ExtractActivity, inputText.value)
                    showInputDialog.value = false
                },
                onDismiss = { showInputDialog.value = false }
            )
        }
        if (showBindDialog.value) {
            MessageDialog(
                "",
                "来源是支付宝的退款需要先绑定支付宝账号",
                onConfirm = {
                    showBindDialog.value = false
                    context.startActivity(Intent(context, AliPayInfoActivity::class.java))
                },
                onDismiss = { showBindDialog.value = false }
            )
        }

        // The Unit key makes this run once when RenderScreen enters composition, not on each
        // recomposition, so the first page is requested a single time.
        LaunchedEffect(Unit) {
            getOrderListViewModel().refresh()
        }

        Box {
            Column(modifier = Modifier.fillMaxSize()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 13.dp, end = 13.dp)
                        .background(ComposeColor.White, RoundedCornerShape(8.dp))
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(
                        modifier = Modifier.padding(horizontal = 12.dp),
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Text(
                            text = "",
                            color = ComposeColor(Color.parseColor("#000000")),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // The balance comes straight from UserStore's user info and is not touched
                        // by any ViewModel on this screen.
                        val userInfo: Userinfo? = UserStore.userInfoState.value
                        Text(
                            text = userInfo?.shopBalance.toString(),
                            color = ComposeColor(Color.parseColor("#000000")),
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                    Row(modifier = Modifier.padding(horizontal = 12.dp)) {
                        Text(
                            text = "我的可提现余额",
                            color = ComposeColor(Color.parseColor("#000000")),
                            fontSize = 14.sp
                        )
                        val freeze: FreezeMoney? = getDataViewModel().freezeMoney.value
                        // A null FreezeMoney or null amount counts as 0.0, so the frozen amount
                        // and its spacer only appear for a positive value.
                        if ((freeze?.freezeMoney ?: 0.0f) > 0.0f) {
                            Spacer(modifier = Modifier.width(11.dp))
                            Text(
                                text = "" + (getDataViewModel().freezeMoney.value?.freezeMoney ?: ""),
                                modifier = Modifier.alpha(0.5f),
                                color = ComposeColor(Color.parseColor("#000000")),
                                fontSize = 14.sp
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    DividerLine(
                        Modifier
                            .height(1.dp)
                            .padding(horizontal = 12.dp),
                        ComposeColor(0xFFF5F5F5)
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = "",
                        modifier = Modifier.padding(horizontal = 12.dp),
                        color = ComposeColor.Black,
                        fontSize = 15.sp
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp)
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(ComposeColor(Color.parseColor("#EFEFEF")), RoundedCornerShape(4.dp))
                                .alpha(0.5f)
                                .padding(12.dp)
                        ) {
                            // All tip texts are read from AppPrefs while composing. A null
                            // preferences object turns each getString into null rather than a
                            // default.
                            val prefs = AppPrefs.preferences
                            Text(
                                text = "" + prefs?.getString("refundTips", ""),
                                color = ComposeColor(Color.parseColor("#000000")),
                                fontSize = 12.sp
                            )
                            Text(
                                text = "" + prefs?.getString("refundReason", ""),
                                color = ComposeColor(Color.parseColor("#000000")),
                                fontSize = 12.sp
                            )
                            // shopBalanceRate is stored as a fraction and scaled by 100 before
                            // formatting with Locale.CHINA. For example, 0.006 becomes 0.6. When
                            // preferences are missing, the rate text stays empty.
                            val shopBalanceRate = prefs?.getFloat("shopBalanceRate", 0.0f)?.toDouble()
                            val rateText = if (shopBalanceRate == null) {
                                ""
                            } else {
                                String.format(Locale.CHINA, "", shopBalanceRate * 100)
                            }
                            Text(
                                text = "" + prefs?.getString("shopBalanceFree", "") +
                                        "的免费提现额度，额度过后将收取" + rateText + "",
                                color = ComposeColor(Color.parseColor("#000000")),
                                fontSize = 12.sp
                            )
                            // The remaining free quota is the shopBalanceFree setting, parsed as
                            // an integer, minus the user's shopWithdrawalFreeMoney. A missing user
                            // counts as 0. For example, "1000" and 250.5 give 749.5, a missing key
                            // gives 0 minus the used amount, and a null preferences object leaves
                            // freeBalance null.
                            val shopBalanceFree = prefs?.getString("shopBalanceFree", "0")
                            val freeBalance = if (shopBalanceFree != null) {
                                shopBalanceFree.toInt().toFloat() -
                                        (UserStore.userInfoState.value?.shopWithdrawalFreeMoney ?: 0.0f)
                            } else {
                                null
                            }
                            Text(
                                text = "" + String.format("", freeBalance),
                                color = ComposeColor(Color.parseColor("#000000")),
                                fontSize = 12.sp
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
                // The list state is remembered here rather than inside RenderOrderList, so the
                // scroll position survives recompositions of this screen.
                val lazyListState = rememberLazyListState()
                // Reading selectedIndex here and writing it in the click lambda below makes the
                // ViewModel the single owner of the selection. A click updates it, and the next
                // composition moves the highlight.
                val selectedIndex = getOrderListViewModel().selectedIndex.value
                RenderOrderList(
                    uiState.orderData,
                    selectedIndex,
                    lazyListState,
                    { index -> getOrderListViewModel().selectedIndex.value = index },
                    uiState.loadState,
                    uiState.hasMore,
                    { getOrderListViewModel().loadMore() },
                    { getOrderListViewModel().retry() },
                    null
                )
            }
            // This Box is a sibling of the main Column inside the outer Box, so the button floats
            // 40dp above the bottom edge on top of the list.
            Box(
                modifier = Modifier
                    .padding(start = 12.dp, end = 12.dp, bottom = 40.dp)
                    .align(Alignment.BottomCenter)
            ) {
                // The current uiState and selectedIndex are read at click time. getOrNull makes a
                // missing list, no selection or an out-of-range index fall through to the amount
                // dialog.
                TextButton(
                    onClick = {
                        // Refunds without a bound payer account need the binding dialog first
                        val orders = getOrderListViewModel().uiState.value.orderData
                        val selected = orders?.getOrNull(getOrderListViewModel().selectedIndex.value)
                        if (selected != null && selected.payType == "" && selected.payerAccount.isNullOrEmpty()) {
                            showBindDialog.value = true
                        } else {
                            showInputDialog.value = true
                        }
                    },
                    modifier = Modifier
                        .background(
                            Brush.linearGradient(
                                listOf(
                                    ComposeColor(Color.parseColor("#FF6E42")),
                                    ComposeColor(Color.parseColor("#FF4271"))
                                )
                            ),
                            RoundedCornerShape(22.5.dp)
                        )
                        .fillMaxWidth()
                ) {
                    Text(text = "", color = ComposeColor.White)
                }
            }
        }
    }
}
