/*
 * Renders one tripartite free-dine coupon by passing it, with a pay callback, to
 * CouponItems.tripartiteCouponItem. The callback is a DispatchLambda3 built from both view models
 * and the context, and it is kept in the composition so recomposition reuses it until one of those
 * three instances changes.
 */
package com.belneno.android.ralberix.ui.page

import android.content.Context
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.activity.DispatchLambda3
import com.belneno.android.ralberix.entity.CouponData
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

class CouponItemContent(
    val merchantViewModel: CouponViewModel,
    val couponViewModel: UserViewModel,
    val context: Context,
) : Function3<CouponData.TripartiteFreeDineCoupon, Composer, Int, Unit> {

    override fun invoke(coupon: CouponData.TripartiteFreeDineCoupon, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left the coupon's bits (2 and 4) clear, the coupon is compared here. Bit
        // 8 picks identity over equality, and the result sets 4 if it changed or 2 if it is the
        // same.
        if (dirty and 6 == 0) {
            dirty = dirty or if (if (dirty and 8 == 0) composer.changed(coupon) else composer.changedInstance(coupon)) 4 else 2
        }
        // Skips only when bits 2 and 16 are set and bit 1 is clear. For example, changed 16 with
        // an unchanged coupon gives dirty 18, which survives the 0x13 mask. Changed 0 gives 2 and
        // always recomposes.
        if (dirty and 0x13 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-965958327)
            val merchantChanged = composer.changedInstance(merchantViewModel)
            val couponChanged = merchantChanged or composer.changedInstance(couponViewModel)
            val invalid = couponChanged or composer.changedInstance(context)
            var payOnClick = composer.rememberedValue()
            // The callback is rebuilt only when a captured instance changed or nothing is stored
            // yet, so the item below receives the same onPay object across recompositions.
            if (invalid || payOnClick === Composer.Empty) {
                payOnClick = DispatchLambda3(merchantViewModel, 18, couponViewModel, context)
                composer.updateRememberedValue(payOnClick)
            }
            val onPay = payOnClick as Function1<*, *>
            composer.endReplaceGroup()
            // Only the coupon's bits (mask 0xe) are forwarded.
            CouponItems.tripartiteCouponItem(
                coupon, onPay, composer,
                dirty and 0xe or 0
            )
        }
    }
}
