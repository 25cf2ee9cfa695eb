/*
 * Draws each tripartite free-dine coupon through TripartiteCouponCard, using a click handler built
 * from the stored view model and context.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.belneno.android.ralberix.entity.CouponData
import com.belneno.android.ralberix.ui.page.TripartiteCouponCard
import com.belneno.android.ralberix.viewmodel.CouponSearchViewModel

public class CouponItemContent(
    private val viewModel: CouponSearchViewModel,
    private val context: Context
) {
    @Composable
    public operator fun invoke(
        coupon: CouponData.TripartiteFreeDineCoupon
    ) {
        // The handler is keyed on both inputs, so it is rebuilt only when the view model or the
        // context changes.
        val onClick = remember(viewModel, context) { CouponClickHandler(viewModel, context, 1) }
        TripartiteCouponCard(coupon = coupon, onUseNow = onClick)
    }
}
