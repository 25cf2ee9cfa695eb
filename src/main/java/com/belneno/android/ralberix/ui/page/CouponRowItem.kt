/*
 * Returns a composable for one coupon cell inside a Row. It draws a rounded box with a white
 * border and a half-transparent white fill, and puts CouponRowContent inside a ConstraintLayout.
 * The RowScope is passed in explicitly because the lambda is not a RowScope extension, and weight
 * can only be reached through it. The layout's measured pixel width is converted to dp and stored
 * in remembered state.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.belneno.android.ralberix.entity.CouponData

/**
 * 每项优惠券
 * @param couponRowScope 所在的RowScope对象
 * @param coupon 优惠券实体
 * @param onSelect 点击事件
 */
fun CouponRowItem(
    couponRowScope: RowScope,
    coupon: CouponData.TripartiteFreeDineCoupon,
    onSelect: (CouponData.TripartiteFreeDineCoupon) -> Unit
): @Composable () -> Unit = {
    var textSize by remember {
        // The value starts at 0.dp until the first layout pass reports a size. remember keeps it
        // across recompositions.
        mutableStateOf(0.dp)
    }

    val density = LocalDensity.current

    Box(
        modifier = couponRowScope
            .run {
                // weight is a RowScope member, so run on couponRowScope brings it into scope. With
                // another child weighted 0.3f, this cell gets 70% of the Row's leftover width. The
                // border and background use the same 8dp shape, so their corners match.
                Modifier
                    .weight(0.7f)
                    .border(
                        width = 1.dp,
                        color = Color.White,
                        shape = RoundedCornerShape(8.dp)
                    )
                    .background(
                        color = Color.White.copy(alpha = 0.5f),
                        shape = RoundedCornerShape(8.dp)
                    )
            }
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 8.dp)
                .onSizeChanged {
                    // onSizeChanged reports the size in pixels, and toDp divides by density. For
                    // example, 420px at density 3.0 becomes 140.dp.
                    textSize = with(density) { it.width.toDp() }
                }
        ) {
            // The coupon and onSelect are passed straight through, so any tap handling lives in
            // CouponRowContent rather than in this cell.
            CouponRowContent(coupon, onSelect)
        }
    }
}
