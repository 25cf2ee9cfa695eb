/*
 * Renders one fund record inside a Row: a 41 dp rounded thumbnail, a weighted column with the
 * title and completion time, and a signed, colored amount at the end. Null text fields fall back
 * to empty strings, so the row still lays out when data is missing. The sign and the color are
 * both derived from changeType, but each uses its own test.
 */
package com.belneno.android.ralberix.ui.profit
import androidx.compose.ui.text.font.h

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import com.belneno.android.ralberix.common.UrlImage
import com.belneno.android.ralberix.entity.FundItem
import ext.optimizationS
import util.formatMoney
import widget.HeightSpacer
import widget.WidthSpacer

/**
 * Declared on RowScope because the middle column needs Modifier.weight, which exists only inside a
 * Row.
 */
@Composable
fun RowScope.FundItemRow(
    item: FundItem,
) {
    WidthSpacer(9.dp, null)
    // optimizationS runs only when avatar is non-null; otherwise an empty url is passed.
    UrlImage(
        url = item.avatar?.optimizationS()
            ?: "",
        modifier = Modifier
            .size(size = 41.dp)
            .clip(
                shape = RoundedCornerShape(
                    size = 6.dp,
                ),
            ),
        scale = androidx.compose.ui.layout.l_2.f,
    )
    // Weight 1f with fill takes all width left after the image, spacers and amount, which pushes
    // the amount to the row's end.
    Column(
        modifier = Modifier
            .weight(weight = 1f, fill = true)
            .padding(start = 10.dp, top = 12.dp, bottom = 12.dp),
    ) {
        Text(
            text = item.title
                ?: "",
            style = LocalTextStyle.current.copy(
                color = Color(color = "#151515".toColorInt(),),
                fontSize = 15.sp,
                fontWeight = androidx.compose.ui.text.font.l_2.h,
            ),
        )
        HeightSpacer(6.dp, null)
        // The label 完成时间： is always shown; when createdTime is null only the label remains.
        Text(
            text = buildString {
                append("完成时间：")
                append(
                    item.createdTime
                        ?: "",
                )
            },
            style = LocalTextStyle.current.copy(
                color = Color(color = "#999999".toColorInt(),),
                fontSize = 12.sp,
            ),
        )
    }
    WidthSpacer(10.dp, null)
    // The text is sign, formatted amount and unit in that order; with changeType 2 and unit 元 it
    // reads + then the formatMoney result then 元, and a null unit adds nothing.
    Text(
        text = buildString {
            // Only changeType 2 gets a plus; every other value, including 1, gets a minus.
            append(
                if (item.changeType == 2) {
                    "+"
                } else {
                    "-"
                },
            )
            append(
                item.amount
                    .formatMoney(),
            )
            append(
                item.currencyUnitName
                    ?: "",
            )
        },
        style = LocalTextStyle.current.copy(
            color = if (item.changeType == 1) {
                // Red is used only for changeType 1, so 1 shows a red minus, 2 a green plus, and
                // any other value a green minus.
                Color(color = "#FF2423".toColorInt(),)
            } else {
                Color(color = "#32B540".toColorInt(),)
            },
            fontSize = 18.sp,
            fontWeight = androidx.compose.ui.text.font.l_2.h,
        ),
    )
    // The trailing gap, 12.5 dp, is wider than the 9 dp leading gap.
    WidthSpacer(12.5f.dp, null)
}
