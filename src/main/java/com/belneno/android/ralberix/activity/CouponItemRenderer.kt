/*
 * Renders one coupon of a shared snapshot list inside a lazy list by index, handing it and a click
 * callback to TripartiteCouponCard.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.belneno.android.ralberix.entity.CouponData
import com.belneno.android.ralberix.ui.page.TripartiteCouponCard

class CouponItemRenderer(
        private val couponList: SnapshotStateList<CouponData.TripartiteFreeDineCoupon>,
        private val onCouponClick: (CouponData.TripartiteFreeDineCoupon) -> Unit
    ) {
        @Composable
        fun LazyItemScope.RenderItem(index: Int) {
            // The index must be inside couponList's bounds, or this read throws.
            val coupon = couponList[index]
            // Keyed on onCouponClick, so the wrapper lambda survives recompositions until a new
            // callback instance arrives.
            val onClick = remember(onCouponClick) {
                { item: CouponData.TripartiteFreeDineCoupon -> onCouponClick(item) }
            }
            TripartiteCouponCard(coupon, onClick)
        }
    }
