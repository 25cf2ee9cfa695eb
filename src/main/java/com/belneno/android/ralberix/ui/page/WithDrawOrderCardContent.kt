/*
 * Shows three grey 12 sp text lines inside a ConstraintLayout: the order number, paid time and
 * shop name from a SubmitScanContent. Each line is linked below the one before it and shares the
 * first line's start edge.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.belneno.android.ralberix.entity.SubmitScanContent

@Composable
fun ConstraintLayoutScope.WithDrawOrderCardContent(
    tripartiteOrderVO: SubmitScanContent
) {
    // createRefs gives references on demand, and destructuring here takes exactly three, one per
    // line.
    val (tripart, paytime, commodity) = createRefs()


    // Copies the inherited text style so its other attributes stay, replacing only the size and
    // the color.
    val textStyleConstraint = LocalTextStyle.current.copy(
        fontSize = 12.sp, color = Color(0xFF999999)
    )


    // If the field is null, only the label is shown, with nothing after the colon.
    Text(
        text = "外卖单号：${tripartiteOrderVO.tripartiteOrderNum ?: ""}",
        modifier = Modifier.constrainAs(tripart) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        },
        style = textStyleConstraint
    )

    Text(
        text = "下单时间：${tripartiteOrderVO.paidTime ?: ""}",
        modifier = Modifier.constrainAs(paytime) {
            top.linkTo(tripart.bottom)
            start.linkTo(tripart.start)
        },
        style = textStyleConstraint
    )
    Text(
        text = "店铺名称：${tripartiteOrderVO.shopName ?: ""}",
        modifier = Modifier.constrainAs(commodity) {
            // This line is aligned to tripart's start rather than paytime's. Both give the same
            // edge, because paytime is itself linked to tripart.
            top.linkTo(paytime.bottom)
            start.linkTo(tripart.start)
        },
        style = textStyleConstraint
    )
}
