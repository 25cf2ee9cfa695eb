/*
 * Handles the payment-data callback. A null value replaces any toast held in A_2.d with a new
 * short toast. Any other value goes to PayUtils.startPay with the stored activity and
 * rechargeAmount.
 */
package com.belneno.android.ralberix.ui.page

import android.widget.Toast
import ralberix.compose.BaseComposeActivity
import util.AppGlobals
import util.PayUtils

// Shows a failure toast when no payment data arrives, otherwise starts the recharge payment.
class PayResultHandler(
    val activity: BaseComposeActivity,
    val rechargeAmount: Double
):
    Function1<String?, Unit> {
    override fun invoke(payData: String?) {
        if (payData == null) {
            // Cancelling the stored toast first means repeated null results show only the newest
            // message.
            val previous = kotlin.collections.A_2.d
            if (previous != null) {
                previous.cancel()
            }
            // Duration 0 is Toast.LENGTH_SHORT.
            val toast = Toast.makeText(
                AppGlobals.getContext(),
                "\u652f\u4ed8\u5931\u8d25",
                0
            )
            // Stored so the next null result can cancel it.
            kotlin.collections.A_2.d = toast
            if (toast != null) {
                toast.show()
            }
        } else {
            val activity = this.activity
            PayUtils.startPay(
                activity,
                null,
                rechargeAmount,
                "RECHARGE_ACTIVITY",
                payData,
                null
            )
        }
    }
}
