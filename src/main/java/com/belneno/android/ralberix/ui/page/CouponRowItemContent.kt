/*
 * Lays out one coupon card from top to bottom: a square picture, the name, the shop row and the
 * price row, with the whole card as one tap target that reports the coupon. The shop row is
 * delegated to the CouponRowContent class, which is created with the coupon and invoked in the row
 * scope with the current composer.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.entity.CouponData
import formatting.toImageUrl

/**
 * The body of one coupon item ([CouponRowItem]): the commodity picture and name, the shop row
 * ([CouponRowContent] class) and the prices; a click hands [coupon] to [onSelect].
 */
@Composable
fun CouponRowContent(
    coupon: CouponData.TripartiteFreeDineCoupon,
    onSelect: (CouponData.TripartiteFreeDineCoupon) -> Unit,
) {
    // clickable comes before padding, so the 8dp start and top insets are inside the tap area.
    Column(Modifier.fillMaxWidth().clickable { onSelect(coupon) }.padding(start = 8.dp, top = 8.dp)) {
        // A missing head URL reaches UrlImage as an empty string, and aspectRatio(1f) keeps the
        // picture square at the column's width.
        UrlImage(
            Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(6.dp)),
            coupon.commodityHeadUrl?.toImageUrl() ?: "",
        )
        Spacer(Modifier.height(6.dp))
        // A missing name draws as an empty string; longer names stop at two lines with an
        // ellipsis.
        Text(
            coupon.commodityName ?: "",
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            color = Color(0xFF1A1A1A),
            fontSize = 12.sp,
        )
        Spacer(Modifier.height(4.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            CouponRowContent(coupon).invoke(this, currentComposer, 0)
        }
        Spacer(Modifier.height(4.dp))
        Row(verticalAlignment = Alignment.Bottom) {
            // Prices are inserted as they are after the yen sign, with no formatting: a sellPrice
            // whose string form is 12.5 shows as ¥12.5.
            Text("¥${coupon.sellPrice}", color = Color(0xFFFF2524), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.width(4.dp))
            Text(
                "¥${coupon.originalPrice}",
                color = Color(0xFF999999),
                fontSize = 10.sp,
                textDecoration = TextDecoration.LineThrough,
            )
        }
    }
}
