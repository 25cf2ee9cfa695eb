/*
 * Builds an intent for PayActivity with order, merchant and target extras, adds the two amounts
 * only when they are present, and starts it from the given activity. PayLauncher.start forwards
 * the same arguments to it.
 */
package util

import android.app.Activity
import android.content.Intent
import com.belneno.android.ralberix.activity.PayActivity

/** Opens the pay page (PayActivity) with the extras it reads; common.RechargeLauncher.launch and PayLauncher.start are the same call. */
object PayUtils {
    @JvmStatic
    fun startPay(
        activity: Activity,
        orderNo: String?,
        amount: Double?,
        payTarget: String,
        merchantId: String?,
        payAmount: Double?
    ) {
        val intent = Intent(activity, PayActivity::class.java)
        // orderNo and merchantId are put even when they are null, so these extras exist with a
        // null value.
        intent.putExtra("orderNo", orderNo)
        intent.putExtra("merchantId", merchantId)
        intent.putExtra("payTarget", payTarget)
        // A null amount is left out rather than stored, so a getDoubleExtra default on the reading
        // side applies.
        if (amount != null) {
            intent.putExtra("amount", amount)
        }
        // The amount the request carries when it differs from the shown one (rebate raise,
        // inventory count).
        if (payAmount != null) {
            intent.putExtra("payAmount", payAmount)
        }
        activity.startActivity(intent)
    }
}

/** PayUtils.startPay under the name RebateConfirmCallback calls it. */
object PayLauncher {
    /**
     * Takes the same parameters, in the same order, as startPay.
     */
    @JvmStatic
    fun start(activity: Activity, orderNo: String?, amount: Double?, payTarget: String, merchantId: String?, payAmount: Double?) =
        PayUtils.startPay(activity, orderNo, amount, payTarget, merchantId, payAmount)
}
