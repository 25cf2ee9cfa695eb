/*
 * Composable row body for one tripartite free-dine coupon that emits, in order, a URL image from
 * the platform icon, the shop name and the delivery distance, with 7.5f spacers between them.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.a
import androidx.compose.runtime.k

import android.graphics.Color
import androidx.compose.foundation.layout.O0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.l_2
import androidx.compose.ui.text.style.TextOverflow
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.entity.CouponData
import formatting.toImageUrl
import spacing.HorizontalSpacer

class CouponRowContent(val coupon: CouponData.TripartiteFreeDineCoupon,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer) {
        // A null platformTypeIcon skips toImageUrl and passes an empty string as the URL.
        UrlImage(
            O0_2.k(Modifier, 12),
            coupon.platformTypeIcon?.toImageUrl() ?: "",
            l_2.f
        )
        HorizontalSpacer(7.5f, null)
        // The shop name is capped at one line with an ellipsis, and a null shopName still shows
        // the bare '#' prefix.
        Text(
            text = "#${coupon.shopName ?: ""}",
            modifier = scope.a(Modifier, 1f),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTextStyle.current.copy(
                color = androidx.compose.ui.graphics.Color(Color.parseColor("#FF7E00")),
                fontSize = 10.sp
            )
        )
        HorizontalSpacer(7.5f, null)
        // Both texts copy LocalTextStyle.current and override only color and fontSize. This
        // distance text sets no line limit, so a null distance renders empty and a long one can
        // wrap.
        Text(
            text = coupon.deliveryDistance ?: "",
            style = LocalTextStyle.current.copy(
                color = androidx.compose.ui.graphics.Color(Color.parseColor("#999999")),
                fontSize = 10.sp
            )
        )
    }

}
