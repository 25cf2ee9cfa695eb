/*
 * Recharge screen that reads its amounts and batch identifiers from the starting intent. It then
 * draws a grey page with a title bar, an amount card, a WeChat/Alipay switch and a pay button.
 * initContent must run before the UI, because the card reads shownAmount and the pay action
 * receives this activity with the fields set there. The two pay-method flags, the paying flag and
 * payInfoState are handed to the PaySwitchAction and DispatchAction callbacks. The composables
 * only read them, to colour the dots and to enable the button.
 */
package com.belneno.android.ralberix.activity

import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ScreenContent
import app.ui.compose.DispatchAction
import com.belneno.android.ralberix.common.noRippleClickable
import com.belneno.android.ralberix.viewmodel.PayViewModel
import widgets.TitleBar

/**
 * 充值支付页面. Opened with the extras "orderNo" (activity id to pay for), "merchantId" (an
 * existing pay batch number, or none), "payTarget", "amount" (Double) and "payAmount" (Double, optional).
 */
class PayActivity : BaseEventActivity() {

    /** Kept as the Lazy itself: the pay click (DispatchAction kind 12) reads `.value`. */
    val payViewModelLazy: Lazy<PayViewModel> = viewModels<PayViewModel>()

    /**
     * Null when the opener passed no "orderNo".
     */
    var orderNo: String? = null
    /**
     * PublishHuoDongActivity.toRecharge passes its publish batch number here; the value is null
     * when the extra is absent.
     */
    var merchantId: String? = null
    /**
     * Becomes empty when the extra is missing, so the field is never null.
     */
    var payTarget: String = ""
    /** The amount the pay request carries (DispatchAction 12): the opener's "payAmount" where it gives one. */
    var amount: Double? = null

    /** The amount shown (the "amount" extra). */
    var shownAmount: Double? = null

    /** Pay order produced by the request (read by the pay method switch). */
    val payInfoState: MutableState<Any?> = mutableStateOf(null)

    /**
     * Trace: extras amount = 100.0 and payAmount = 30.0 give shownAmount 100.0 and amount 30.0.
     * With amount only, both become 100.0. With neither, both stay null.
     */
    override fun initContent() {
        orderNo = intent.getStringExtra("orderNo")
        merchantId = intent.getStringExtra("merchantId")
        payTarget = intent.getStringExtra("payTarget") ?: ""
        // hasExtra separates an absent extra (null) from a real 0.0. The 0.0 default appears only
        // when the extra exists but is not a Double.
        shownAmount = if (intent.hasExtra("amount")) intent.getDoubleExtra("amount", 0.0) else null
        // A rebate raise or an inventory top-up shows the total but pays for the raise or the count.
        amount = if (intent.hasExtra("payAmount")) intent.getDoubleExtra("payAmount", 0.0) else shownAmount
        setContent {
            // Kind 19 selects this activity's ScreenContent member, which builds the whole page.
            ScreenContent(19, this)
        }
    }

    /** Kind 19 of ScreenContent. */
    @Composable
    fun ScreenContent() {
        // The grey background shows around the white cards drawn below.
        Column(Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
            TitleBar("充值", backgroundColor = Color.White)
            RechargeContent()
        }
    }

    @Composable
    fun RechargeContent() {
        // WeChat starts selected and Alipay does not. remember keeps both flags across
        // recompositions, and only the switch actions receive them to change.
        val wechatState = remember { mutableStateOf(true) }
        val alipayState = remember { mutableStateOf(false) }
        // Handed to the pay action. While it is true, the button below is disabled, so further
        // taps are ignored.
        val payingState = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            // A null shownAmount shows "0.0". A Double prints with its decimal point, so 100.0
            // appears as "100.0" and 12.5 as "12.5".
            drawAmountCard("支付金额", "¥", shownAmount?.toString() ?: "0.0", "充值后将用于发布活动")
            Spacer(Modifier.height(12.dp))
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(8.dp))
                    .padding(horizontal = 16.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Both switch actions get the same three states and differ only in the last
                // argument: 0 for this item and 1 for Alipay.
                payMethodItem("微信", wechatState.value, PaySwitchAction(payInfoState, wechatState, alipayState, 0))
                Spacer(Modifier.padding(horizontal = 25.dp))
                payMethodItem("支付宝", alipayState.value, PaySwitchAction(payInfoState, wechatState, alipayState, 1))
            }
            Spacer(Modifier.height(40.dp))
            // enabled is the inverse of payingState. A tap goes to DispatchAction kind 12 with
            // this activity, the WeChat flag and the paying flag.
            ActionButton("立即支付", !payingState.value, DispatchAction(this@PayActivity, wechatState, payingState, 12))
        }
    }

    /**
     * Centred white card showing the title, then the currency sign and the amount on a shared
     * bottom line, then the hint.
     */
    @Composable
    fun drawAmountCard(title: String, unit: String, amountText: String, hint: String) {
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(title, color = Color(0xFF333333), fontSize = 14.sp)
            Spacer(Modifier.height(8.dp))
            // Bottom alignment lines up the bottoms of the 16 sp sign and the 28 sp number.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(unit, color = Color(0xFFFF2B29), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                Text(amountText, color = Color(0xFFFF2B29), fontSize = 28.sp, fontWeight = FontWeight.Bold)
            }
            Spacer(Modifier.height(8.dp))
            Text(hint, color = Color(0xFFA2A2A2), fontSize = 12.sp)
        }
    }

    /**
     * The item has no tap ripple. Its dot is red when selected and light grey otherwise.
     */
    @Composable
    fun payMethodItem(name: String, selected: Boolean, onClick: () -> Unit) {
        Row(
            Modifier.noRippleClickable(onClick),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Box(
                Modifier
                    .size(16.dp)
                    .background(if (selected) Color(0xFFFF2B29) else Color(0xFFDDDDDD), CircleShape)
            )
            Text(name, color = Color(0xFF333333), fontSize = 14.sp)
        }
    }

    /**
     * enabled is also checked inside the click handler, so a disabled button ignores taps and
     * draws in the lighter red.
     */
    @Composable
    fun ActionButton(text: String, enabled: Boolean, onClick: () -> Unit) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(44.dp)
                .background(if (enabled) Color(0xFFFF2B29) else Color(0xFFFFA2A1), RoundedCornerShape(22.dp))
                .noRippleClickable { if (enabled) onClick() },
            contentAlignment = Alignment.Center
        ) {
            Text(text, color = Color.White, fontSize = 16.sp)
        }
    }

    companion object {
        /** Read (and discarded) by the compiled restart lambdas before they recompose this screen. */
        const val DEFAULT_FLAG: Int = 0
    }
}
