package com.belneno.android.ralberix.viewmodel

import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.belneno.android.ralberix.UiEventHandler
import com.belneno.android.ralberix.activity.ResultCallbackLambda
import kotlin.collections.ToastHolder
import prefs.PrefsHolder
import util.AppGlobals

// The withdrawal request under the names the Kotlin pages call it by (ui.page.WithdrawPageKt's
// "立即提现" button, ExtractActivity's input dialog). It does what the compiled withdraw click does
// (ActionFunction mode 5) after its real-name check: the amount checks against the channel's limits,
// then the withdraw endpoint (ServiceAPI.withDraw, through WithdrawCoroutine) with the same result
// handler (UiEventHandler mode 10) and failure callbacks (CallbackDispatcher 17, ResultCallbackLambda 20).

private fun showMsgToast(message: String) {
    // Only one toast reference is kept, so rapid taps replace the message instead of stacking toasts.
    ToastHolder.currentToast?.cancel()
    val toast = Toast.makeText(AppGlobals.getContext(), message, Toast.LENGTH_SHORT)
    ToastHolder.currentToast = toast
    toast?.show()
}

/** A limit from the preferences; a missing, empty or unreadable value gives 0.0 (no limit). */
private fun prefsLimit(key: String): Double = try {
    PrefsHolder.prefs?.getString(key, "")?.toDouble() ?: 0.0
} catch (e: Exception) {
    e.printStackTrace()
    0.0
}

/**
 * Withdraws [money] (the raw text, as typed) from the balance [title] names (我的收益: BALANCE,
 * 平台奖励: INVITE_BALANCE, any other: SHOP_BALANCE) over the selected channel (countState: 1
 * WeChat, -1 none, other Alipay). The result handler's user model is the page's activity-scoped
 * UserViewModel; the input it clears is its own (the callers keep the typed text in their state).
 */
fun WithdrawViewModel.withdraw(context: Context, title: String?, money: String) {
    if (money.isEmpty()) {
        showMsgToast("请输入提现金额")
        return
    }
    if (countState.intValue == -1) {
        showMsgToast("当前不支持提现")
        return
    }
    // Text that is not a number becomes 0.0, so only a set minimum stops it.
    val amount = try {
        money.toDouble()
    } catch (e: Exception) {
        e.printStackTrace()
        0.0
    }
    val maxMoney = prefsLimit(if (countState.intValue == 1) "weChatPayMaxMoney" else "aLiPayMaxMoney")
    Log.i("TAG", "ProfitPage: maxMoney = $maxMoney")
    if (maxMoney > 0.0 && amount > maxMoney) {
        showMsgToast("单次提现最大额度为$maxMoney")
        return
    }
    val minMoney = prefsLimit("minMoney")
    Log.i("TAG", "ProfitPage: minMoney = $minMoney")
    if (minMoney > 0.0 && amount < minMoney) {
        showMsgToast("单次提现最小额度为$minMoney")
        return
    }
    val isWeChat = countState.intValue == 1
    val tradeType = if (isWeChat) "WECHAT_PAY" else "ALI_PAY"
    val accountType = when (title) {
        "我的收益" -> "BALANCE"
        "平台奖励" -> "INVITE_BALANCE"
        else -> "SHOP_BALANCE"
    }
    val userViewModel = ViewModelProvider(context as ViewModelStoreOwner)[UserViewModel::class.java]
    val resultHandler = UiEventHandler(context, this, userViewModel, title, mutableStateOf(""))
    // The same dispatcher goes to the coroutine and to its error lambda, so both report through one instance.
    val dispatcher = CallbackDispatcher(17)
    launchTracked(
        WithdrawCoroutine(this, isWeChat, money, accountType, tradeType, resultHandler, dispatcher, null),
        ResultCallbackLambda(20, dispatcher as (Any?) -> Unit),
    )
}

/** ExtractActivity's form: [money] from the page's balance with no title (SHOP_BALANCE). */
fun WithdrawViewModel.withdraw(activity: Activity, money: String) = withdraw(activity as Context, null, money)
