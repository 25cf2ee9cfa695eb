/*
 * Publish screen. initContent gives the opener's shop id to the publish model and sets the
 * content, which calls back into this class to add shops, publish a plan and open recharging. Each
 * publish path first checks the model's inputs, then asks the model to publish with a freeze flag
 * of 1 or 0. Two callbacks handle the result: a 601 code hands the message to onConflict, and a
 * returned batch number either finishes the screen or goes through PayBatchCallback, which may
 * lead to a recharge. Both DiscountPlanViewModel properties request the same class from the
 * activity's store, so they are one instance; the user model supplies the balance.
 */
package com.belneno.android.ralberix.activity

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.common.noRippleClickable
import com.belneno.android.ralberix.entity.AcitivtyFangAn
import com.belneno.android.ralberix.viewmodel.DiscountPlanViewModel
import com.belneno.android.ralberix.viewmodel.PayViewModel
import com.belneno.android.ralberix.viewmodel.StoresState
import com.belneno.android.ralberix.viewmodel.UserViewModel
import kotlin.jvm.internal.Ref

/**
 * 发布活动页面: the merchant picks a store and one of the plan templates (AcitivtyFangAn) and
 * publishes it, freezing the balance or paying the difference. Opened with the extras "shopId",
 * "businessTime", "plateFormType" and "shopName" (all optional).
 */
class PublishHuoDongActivity : BaseEventActivity() {

    /** The publish model (stores, plan templates, the three platform plans). */
    val firstViewModel: DiscountPlanViewModel by viewModels()

    /** The same publish model under the name the item rows and the store picker read. */
    val viewModel: DiscountPlanViewModel by viewModels()

    /** Kept as the Lazy itself: callers read `.value`. */
    val secondViewModel: Lazy<UserViewModel> = viewModels<UserViewModel>()

    /** Pays a publish batch (callers read `.value`). */
    val settingsViewModel: Lazy<PayViewModel> = viewModels<PayViewModel>()

    /**
     * This must run before setContent so the model has the shop id when the store list loads.
     */
    override fun initContent() {
        // The shop the page was opened for is preselected once the store list loads.
        firstViewModel.fangAnType = intent.getStringExtra("shopId")
        setContent {
            // PublishActivityContent gets the activity so that its items can call the publish and
            // navigation methods defined here.
            PublishActivityContent(this).Content()
        }
    }

    /** Result of the settle-in (add shop) screen: a shop was added, so the data is reloaded. */
    fun onSettleInResult(result: ActivityResult) {
        // A cancelled or backed-out settle-in returns a different code, and nothing reloads.
        if (result.resultCode == RESULT_OK) {
            firstViewModel.refresh()
        }
    }

    /**
     * Launching through the caller's result launcher lets the add-shop result come back.
     * toAddStore starts the same screen but with no result.
     */
    fun toSettleIn(launcher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
        launcher.launch(Intent(this, AddShopActivity::class.java))
    }

    fun toAddStore() {
        startActivity(Intent(this, AddShopActivity::class.java))
    }

    /**
     * Publishes with the balance frozen. A result code 601 is a conflicting activity
     * ([onConflict] gets the message); a batch number comes back on success and is paid from the
     * balance when it covers [amount], else [onPointsNotEnough] gets the batch number to recharge.
     */
    fun publishWithFreeze(
        uiState: StoresState,
        amount: Float,
        onConflict: (String) -> Unit,
        onPointsNotEnough: (String) -> Unit,
    ) {
        // Invalid inputs stop here without calling either callback, so the caller gets neither a
        // conflict nor a recharge signal.
        if (!firstViewModel.validateInputs()) return
        // Wrapped in a FloatRef because PayBatchCallback takes the required amount as a mutable
        // holder.
        val required = Ref.FloatRef()
        required.element = amount
        // Fresh states are created for every publish. They go to PayBatchCallback and are read at
        // the end of the success callback.
        val payBatchNoState = mutableStateOf("")
        val payDialogState = mutableStateOf(false)
        // Missing user info, or a null balance, counts as a balance of 0.
        val balance = secondViewModel.value.userInfo?.balance ?: 0f
        // 1 asks for the balance to be frozen, whereas publishWithoutFreeze passes 0. Any code
        // other than 601 is ignored by the first callback.
        firstViewModel.publish(
            1,
            { code: Any?, message: Any? -> if (code == 601) onConflict(message as String) },
            { payBatchNo: Any? ->
                PayBatchCallback(balance, required, this, mutableStateOf(uiState), payBatchNoState, payDialogState)
                    .invoke(payBatchNo as String)
                // This is read after the callback has run, so onPointsNotEnough fires only if the
                // dialog flag was left true. It receives the batch number stored in
                // payBatchNoState.
                if (payDialogState.value) onPointsNotEnough(payBatchNoState.value)
            }
        )
    }

    /** Publishes without freezing; the activity starts once the balance is frozen later. */
    fun publishWithoutFreeze(uiState: StoresState, onConflict: (String) -> Unit) {
        // Same input check as publishWithFreeze; invalid inputs end the call silently.
        if (!firstViewModel.validateInputs()) return
        // Freeze flag 0. Any returned batch number is ignored, and the screen closes.
        firstViewModel.publish(
            0,
            { code: Any?, message: Any? -> if (code == 601) onConflict(message as String) },
            { _: Any? -> finish() }
        )
    }

    /** Opens the pay page for the publish batch [payBatchNo] and the amount still needed. */
    fun toRecharge(payBatchNo: String, amount: Float) {
        // These extras match PayActivity.initContent. The batch number becomes merchantId,
        // payTarget marks an activity recharge, and without a "payAmount" the amount is both shown
        // and paid.
        val intent = Intent(this, PayActivity::class.java)
        intent.putExtra("merchantId", payBatchNo)
        intent.putExtra("payTarget", "RECHARGE_ACTIVITY")
        // Widened to Double because PayActivity reads it with getDoubleExtra; a Float extra would
        // read as 0.0 there.
        intent.putExtra("amount", amount.toDouble())
        startActivity(intent)
    }

    /** One plan template row: tap selects it, the button publishes it. */
    @Composable
    fun PlanItem(
        fangAn: AcitivtyFangAn?,
        index: Int,
        selected: Boolean,
        onSubmit: () -> Unit,
        onSelect: () -> Unit,
    ) {
        // A red border marks the selected plan, and the others get light grey.
        val borderColor = if (selected) Color(0xFFFF2B29) else Color(0xFFE9E9E9)
        Column(
            Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(1.dp, borderColor, RoundedCornerShape(8.dp))
                .noRippleClickable(onSelect)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // A missing name falls back to a 1-based label, so index 0 shows 方案1 and index 2 shows
            // 方案3.
            Text(
                fangAn?.name ?: "方案${index + 1}",
                color = Color(0xFF000000),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
            // A null plan, or null fields, show 0 for both amounts.
            Text("实付满${fangAn?.requireMoney ?: 0}元，返${fangAn?.rebateMoney ?: 0}元", color = Color(0xFF333333), fontSize = 13.sp)
            Text(
                "活动${fangAn?.days ?: 0}天，每日${fangAn?.everydayInventory ?: 0}单，时段${fangAn?.times ?: ""}",
                color = Color(0xFFA2A2A2),
                fontSize = 12.sp
            )
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // This button runs onSubmit, while selecting the plan is handled by the outer
                // Column's click.
                Box(
                    Modifier
                        .height(28.dp)
                        .background(Color(0xFFFF2B29), RoundedCornerShape(14.dp))
                        .noRippleClickable(onSubmit)
                        .padding(horizontal = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text("发布", color = Color.White, fontSize = 13.sp)
                }
            }
        }
    }

    companion object {
        /** Read (and discarded) by the compiled callbacks of this screen. */
        const val ZERO: Int = 0
    }
}

/** The publish model as the compiled callers fetch it (`activity.getFirstViewModel()`). */
fun PublishHuoDongActivity.getFirstViewModel(): DiscountPlanViewModel = firstViewModel
