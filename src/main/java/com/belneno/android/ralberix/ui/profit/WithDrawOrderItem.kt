/*
 * Renders one withdrawal order inside a Row: a text column with the title, an optional remark and
 * a time, then the amount coloured by status. As a RowScope extension it must be called in a Row,
 * and weight(1f) makes the column fill whatever width the amount leaves.
 */
package com.belneno.android.ralberix.ui.profit

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.HorizontalSpacerSize
import components.SpacerSize
import com.belneno.android.ralberix.entity.WithDrawOrderBean

@Composable
fun RowScope.WithDrawOrderItem(
    order: WithDrawOrderBean,
) {
    Column(
        modifier = Modifier.weight(1f)
            .padding(
                start = 10.dp,
                top = 12.dp,
                bottom = 12.dp,
            ),
    ) {
        Text(
            text = order.title ?: "",
            style = LocalTextStyle.current.copy(
                color = Color(AndroidColor.parseColor("#151515")),
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
        SpacerSize(
            size = 12.dp,
        )
        // Completed orders (status 2) show no remark; rejected ones (status 4) show the audit reason
        if (order.status != 2) {
            Text(
                text = if (order.status == 4) order.auditReason else order.statusRemark,
                color = Color(AndroidColor.parseColor("#151515")),
                fontSize = 12.sp,
            )
            SpacerSize(
                size = 10.dp,
            )
        }
        // An empty tradeTime falls back to createdTime.
        Text(
            text = order.tradeTime.ifEmpty { order.createdTime },
            style = LocalTextStyle.current.copy(
                color = Color(AndroidColor.parseColor("#999999")),
                fontSize = 12.sp,
            ),
        )
    }
    HorizontalSpacerSize(
        size = 10.dp,
    )
    // Statuses 1 and 5 are orange and 2 is green. Every other status, including 4, is red.
    val moneyColor = when (order.status) {
        1 -> Color(AndroidColor.parseColor("#FF9800"))
        2 -> Color(AndroidColor.parseColor("#32B540"))
        5 -> Color(AndroidColor.parseColor("#FF9800"))
        else -> Color(AndroidColor.parseColor("#FF2423"))
    }
    Text(
        text = "${order.money}\u5143",
        style = LocalTextStyle.current.copy(
            color = moneyColor,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        ),
    )
    // The trailing gap keeps the amount off the row's end edge.
    HorizontalSpacerSize(
        size = 12.5.dp,
    )
}
