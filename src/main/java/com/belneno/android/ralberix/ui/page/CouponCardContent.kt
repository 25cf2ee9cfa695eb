/*
 * Lays out one TripartiteFreeDineCoupon as a card inside the caller's ConstraintLayout: a cropped
 * picture on the left, and beside it the commodity name, a status line, a savings tag and a price
 * bar. Each element after the picture is anchored, directly or through another element, to the
 * picture's end or bottom, so their positions follow the picture's padded box. The price bar
 * background is placed first, and the sale price, the struck-through original price and the grab
 * button are then linked to its edges so they sit on it. Money values pass through
 * MoneyFormatter.formatMoney, and only the button calls onItemClick, passing back the coupon it
 * was given.
 */
package com.belneno.android.ralberix.ui.page

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.entity.CouponData
import util.clickableItem
import money.MoneyFormatter
import widget.ContentContainer

/**
 * 优惠券卡片：商品图、商品名、立省标签、售价、原价与抢券按钮。
 */
@Composable
fun ConstraintLayoutScope.CouponCardContent(
    coupon: CouponData.TripartiteFreeDineCoupon,
    onItemClick: (CouponData.TripartiteFreeDineCoupon) -> Unit
) {
    val ids = createRefs()
    // Eight references are destructured: startGuide is attached below to the grab button, endGuide
    // to the sale price and bottomGuide to the price bar background.
    val (image, title, sub1, sub2, sub3, startGuide, endGuide, bottomGuide) = ids
    // 商品图
    UrlImage(
        Modifier
            .padding(start = 10.dp, top = 10.dp, bottom = 10.dp)
            .size(97.dp)
            .constrainAs(image) {
                // Padding comes before size and constrainAs, so the referenced box is 107.dp wide
                // (10 + 97) and 117.dp tall (10 + 97 + 10), and anything linked to image.end or
                // image.bottom measures from those padded edges; the rounded clip comes last and
                // shapes only the 97.dp picture.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
            }
            .clip(RoundedCornerShape(6.dp)),
        coupon.commodityHeadUrl.orEmpty(),
        ContentScale.Crop,
        2131689573
    )

    // 商品名
    Box(
        modifier = Modifier
            .padding(top = 10.dp)
            .constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(image.end)
            }
    ) {
        Text(
            text = coupon.commodityName.orEmpty(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTextStyle.current.copy(
                color = Color.Black,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }

    // fillMaxWidth stretches this status row, and the savings tag, the price bar and the sale
    // price all borrow its start edge as their own.
    ContentContainer(
        modifier = Modifier
            .fillMaxWidth()
            .constrainAs(sub1) {
                top.linkTo(title.bottom)
                start.linkTo(image.end)
            }
    ) {
        // A null putawayStatusName is shown as an empty string.
        Text(text = coupon.putawayStatusName.orEmpty(), maxLines = 1)
    }

    // 立省
    Box(
        modifier = Modifier.constrainAs(sub3) {
            top.linkTo(sub1.bottom)
            start.linkTo(sub1.start)
        }
    ) {
        // The formatted amount is wrapped as 立省…元; background and border use the same shape, with
        // corners of 4, 8, 8 and 1 dp in topStart, topEnd, bottomEnd, bottomStart order, so fill
        // and outline line up.
        val savingAmount = MoneyFormatter.formatMoney(coupon.savingAmount)
        Text(
            text = "立省" + savingAmount + "元",
            modifier = Modifier
                .background(
                    color = Color(AndroidColor.parseColor("#FFF6F8")),
                    shape = RoundedCornerShape(4.dp, 8.dp, 8.dp, 1.dp)
                )
                .border(
                    width = 0.5.dp,
                    color = Color(AndroidColor.parseColor("#FFD5DB")),
                    shape = RoundedCornerShape(4.dp, 8.dp, 8.dp, 1.dp)
                )
                .padding(horizontal = 5.dp, vertical = 2.5.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalTextStyle.current.copy(
                color = Color(AndroidColor.parseColor("#FF2646")),
                fontSize = 11.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }

    // 价格栏背景
    Box(
        modifier = Modifier
            .padding(bottom = 10.dp)
            .constrainAs(bottomGuide) {
                // image.bottom is 117.dp from the top, and this box measures 38.dp (28 + 10 of
                // bottom padding) ending there, so the visible band spans 79 to 107.dp, flush with
                // the bottom of the picture; it holds no content and serves only as backdrop and
                // anchor.
                bottom.linkTo(image.bottom)
                start.linkTo(sub1.start)
            }
            .fillMaxWidth()
            .height(28.dp)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(AndroidColor.parseColor("#FCFCFC")),
                        Color(AndroidColor.parseColor("#FEEAEE"))
                    )
                ),
                shape = RoundedCornerShape(11.dp)
            )
    )

    // 售价
    Box(
        modifier = Modifier
            .padding(bottom = 10.dp)
            .constrainAs(endGuide) {
                // Sharing the bar's bottom and its 10.dp bottom padding puts the sale price's
                // lower edge on the band's lower edge at 107.dp.
                bottom.linkTo(bottomGuide.bottom)
                start.linkTo(sub1.start)
            }
    ) {
        Text(
            text = buildAnnotatedString {
                // Only the currency sign is shrunk to 12.sp; the formatted amount keeps the 19.sp
                // from the style.
                withStyle(SpanStyle(fontSize = 12.sp)) { append("￥") }
                append(MoneyFormatter.formatMoney(coupon.sellPrice))
            },
            style = LocalTextStyle.current.copy(
                color = Color(AndroidColor.parseColor("#FF1B1A")),
                fontSize = 19.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }

    // 原价
    val originPrice = MoneyFormatter.formatMoney(coupon.originalPrice)
    Text(
        text = "￥$originPrice",
        modifier = Modifier
            .padding(bottom = 10.dp)
            .constrainAs(sub2) {
                // The original price starts at the sale price's end and shares its bottom, so it
                // shifts right as the sale price widens.
                start.linkTo(endGuide.end)
                bottom.linkTo(endGuide.bottom)
            },
        textDecoration = TextDecoration.LineThrough,
        style = LocalTextStyle.current.copy(
            color = Color(AndroidColor.parseColor("#999999")),
            fontSize = 11.sp
        )
    )

    // 抢券按钮
    Box(
        modifier = Modifier
            .padding(bottom = 10.dp)
            .constrainAs(startGuide) {
                // The button's end is tied to the end of the full-width bar, and the same 10.dp
                // bottom padding lifts its 25.dp height onto the 28.dp band.
                end.linkTo(bottomGuide.end)
                bottom.linkTo(bottomGuide.bottom)
            }
            .height(25.dp)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        Color(AndroidColor.parseColor("#FF4646")),
                        Color(AndroidColor.parseColor("#FF3162"))
                    )
                ),
                shape = RoundedCornerShape(9.5.dp)
            )
            .padding(horizontal = 12.dp)
            .clickableItem { onItemClick(coupon) },
        contentAlignment = Alignment.Center
    ) {
        // contentAlignment centres this label inside the button's padded area.
        Text(
            text = "马上抢券",
            style = LocalTextStyle.current.copy(
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
