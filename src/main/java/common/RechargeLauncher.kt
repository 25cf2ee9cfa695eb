/*
 * Forwards payment requests from banner clicks to PayUtils.startPay.
 */
package common

import android.app.Activity
import util.PayUtils

/** util.PayUtils.startPay under the name BannerClickAction calls it. */
object RechargeLauncher {
    /**
     * All six arguments pass through unchanged and in order.
     */
    @JvmStatic
    fun launch(
        activity: Activity,
        orderNo: String?,
        amount: Double?,
        payTarget: String,
        merchantId: String?,
        payAmount: Double?
    ) = PayUtils.startPay(activity, orderNo, amount, payTarget, merchantId, payAmount)
}
