/*
 * Connects PayInfoDialog's plain arguments to the ref-based PayDialogBodyContent. It wraps the
 * shop name and a rebate total in Ref holders that the body's parts share, adapts the untyped pay
 * callback to onPay's types, and invokes the body under the current composer.
 */
package com.belneno.android.ralberix.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.belneno.android.ralberix.entity.ActivityItem
import com.belneno.android.ralberix.entity.PayInfo
import kotlin.jvm.internal.Ref

/**
 * The pay dialog's body ([PayDialogBodyContent], run with the caller's composer) as PayInfoDialog
 * calls it with its plain locals: [shopName] goes into the shared ref the head shows; the rebate
 * total is a fresh ref (0.0) that the content writes and the pay button reads ([checked] carries
 * nothing: the compiled slot held that total). [onPay] gets the amount still to pay and the
 * selected activity ids (UiActionCallback 9).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
@Composable
fun PayDialogBodyContent(
    meiTuan: ArrayList<ActivityItem>,
    eleme: ArrayList<ActivityItem>,
    jd: ArrayList<ActivityItem>,
    shopName: String,
    checked: Boolean,
    info: PayInfo?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    list: ArrayList<ActivityItem>,
    selected: ArrayList<ActivityItem>,
    onPay: (Double, ArrayList<Int>) -> Unit,
) {
    val shopNameRef = Ref.ObjectRef<Any?>().apply { element = shopName }
    // Neither ref is remembered: each composition creates a new DoubleRef at 0.0, so a rebate
    // total written during one composition is not carried into the next.
    val rebateTotal = Ref.DoubleRef()
    // The adapter casts its two arguments. An amount that is not a Double, or ids not held in an
    // ArrayList, throw a ClassCastException before onPay runs.
    PayDialogBodyContent(
        meiTuan, eleme, jd, shopNameRef, rebateTotal, info, onDismiss, onConfirm, list, selected,
    ) { amount, activityIds -> onPay(amount as Double, activityIds as ArrayList<Int>) }.invoke(currentComposer, 0)
}
