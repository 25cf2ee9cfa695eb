/*
 * Shows the merchant activity's two pay dialogs. Each dialog keeps its input in remembered holders
 * that the dialog content reads and writes. Holders keyed on payInfo reset when a new payment is
 * pending, and holders keyed on activity reset when the activity changes, so old input is not
 * carried over. The content object is remembered on both inputs and both callbacks, then invoked
 * inside the Dialog with the current composer. It is rebuilt only when one of those changes.
 */
@file:JvmName("PaymentDialogs")

package payment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.ui.dialog.RebateDialogContent
import com.belneno.android.ralberix.ui.dialog.SupplementDialogContent

// The merchant activity's two pay dialogs (their compiled restart lambda is
// ui.dialog.PaymentSheetContent: kind 0 the rebate dialog, which the shrinker put at
// android.support.v4.media.session.b_2.a, kind 1 PayConfirmDialog). Both take the activity, the
// pending pay info (null: nothing paid yet), [onDismiss] (the dialog is closed), [onCancelPay]
// (the content's "取消支付") and [onConfirm] (RebateConfirmCallback: the rebate raise, or the
// quota count, as text). A pending pay info freezes the input at what it was paid for (goodsNum).

/** 活动返利: RebateDialogContent in a dialog. */
@Composable
fun RebatePayDialog(
    activity: MechantActivity?,
    payInfo: PayInfo?,
    onDismiss: () -> Unit,
    onCancelPay: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    val isBalanceFrozen = remember(payInfo) { mutableStateOf(payInfo != null) }
    // A pending goodsNum of 3.0 starts the field at "3.0" and the amount at 3.0; with nothing
    // pending the field starts empty and the amount at 0.0.
    val rebateInput = remember(payInfo) { mutableStateOf(payInfo?.goodsNum?.toString() ?: "") }
    val rebateAmount = remember(payInfo) { mutableDoubleStateOf(payInfo?.goodsNum ?: 0.0) }
    // true while the entered rebate does not raise the current one (LambdaDispatcher kind 9).
    val notRaised = remember(payInfo) { mutableStateOf(payInfo == null) }
    // Starts at the activity's current inventory, or 0 when the activity or its inventory is null.
    val quantity = remember(activity) { mutableIntStateOf(activity?.currentInventory ?: 0) }
    Dialog(onDismissRequest = onDismiss) {
        val content = remember(activity, payInfo, onConfirm, onCancelPay) {
            // The confirm callback subtracts the current rebate only when nothing is pending. With
            // rebateMoney 2.0, an entered 5.0 sends "3.0"; a pending payment passes its rebate
            // unchanged. A null activity counts as a rebateMoney of 0.0.
            RebateDialogContent(
                // The content hands on the rebate entered (a pending payment's raise when frozen);
                // the confirm pays for the raise over the current rebate.
                payInfo, activity, { rebate: Double -> onConfirm((if (payInfo == null) rebate - (activity?.rebateMoney ?: 0.0) else rebate).toString()) },
                isBalanceFrozen, rebateInput, rebateAmount, notRaised, quantity, onCancelPay,
            )
        }
        content(currentComposer, 0)
    }
}

/** 补充名额 (活动库存): SupplementDialogContent in a dialog. */
@Composable
fun PayConfirmDialog(
    activity: MechantActivity?,
    payInfo: PayInfo?,
    onDismiss: () -> Unit,
    onCancelPay: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // goodsNum is truncated to a whole count (3.7 gives 3), and is null when nothing is pending.
    val paidCount = payInfo?.goodsNum?.toInt()
    val balanceFrozen = remember(payInfo) { mutableStateOf(payInfo != null) }
    // Both money holders are keyed on activity, so they take a new activity's amounts but stay as
    // they are while only payInfo changes.
    val requireMoney = remember(activity) { mutableDoubleStateOf(activity?.requireMoney ?: 0.0) }
    val rebateMoney = remember(activity) { mutableDoubleStateOf(activity?.rebateMoney ?: 0.0) }
    val amount = remember(payInfo) { mutableStateOf(paidCount?.toString() ?: "") }
    // amount and count start from the paid count: 3 gives "3" and 3, and no pending payment gives
    // "" and 0.
    val count = remember(payInfo) { mutableIntStateOf(paidCount ?: 0) }
    // true while no positive count is entered (DispatchLambda3 kind 14).
    val noCount = remember(payInfo) { mutableStateOf((paidCount ?: 0) <= 0) }
    Dialog(onDismissRequest = onDismiss) {
        val content = remember(activity, payInfo, onConfirm, onCancelPay) {
            // Unlike the rebate dialog, this one hands onConfirm to the content as given, with no
            // amount worked out here.
            SupplementDialogContent(
                onConfirm, payInfo, balanceFrozen, requireMoney, rebateMoney, activity, amount, count, noCount,
                onCancelPay,
            )
        }
        content(currentComposer, 0)
    }
}
