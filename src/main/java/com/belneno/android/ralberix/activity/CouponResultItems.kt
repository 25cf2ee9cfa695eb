/*
 * Bridges the untyped lazy-list item callback to CouponItemRenderer. Each call treats the stored
 * list as coupon data, wraps onClick in a typed coupon callback and renders row index in the
 * caller's item scope and composer. A new renderer is built for every item call.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belneno.android.ralberix.entity.CouponData

/**
 * The coupon rows of the coupon search list (ContentLambda kind 1, the items content as
 * (LazyItemScope, index, Composer, Int)): row [index] drawn by CouponItemRenderer, a click
 * handing the coupon to [onClick].
 */
class CouponResultItems(
    private val couponList: SnapshotStateList<*>,
    private val onClick: kotlin.jvm.functions.Function1<Any?, *>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    /**
     * The list arrives as SnapshotStateList<*> and is cast without a check, so the caller must
     * pass a list of TripartiteFreeDineCoupon.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer) {
        with(
            CouponItemRenderer(
                couponList as SnapshotStateList<CouponData.TripartiteFreeDineCoupon>,
                { coupon: CouponData.TripartiteFreeDineCoupon -> onClick(coupon) },
            )
        ) { scope.RenderItem(index) }
    }
}
