/*
 * Draws one reward record in a row. It shows a 45dp clipped thumbnail whose URL comes from
 * toPreView(image). Next to it is a column with the item name above the time, and the amount sits
 * at the end in red.
 */
package com.belneno.android.ralberix.ui.profit
import androidx.compose.ui.text.font.h

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belneno.android.ralberix.common.UrlImage

import shape.ImageShape
import util.toPreView
import widget.DefaultSpacer
import widget.HSpacer

@Composable
internal fun RowScope.ProfitItemRow(image: String, number: String, itemName: String, time: String) {
    // profit_content_item
    UrlImage(
        modifier = Modifier
            .size(45.dp)
            .clip(ImageShape)
            .align(Alignment.CenterVertically),
        url = toPreView(image).toString()
    )
    // This 10dp gap separates the thumbnail from the text column.
    HSpacer(10)
    // weight(1f) gives this column all the width not used by the image, spacer and amount, which
    // pushes the amount to the row's end.
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(vertical = 6.dp)
    ) {
        Text(
            text = itemName.toString(),
            color = Color(android.graphics.Color.parseColor("#151515")),
            fontSize = 16.sp,
            fontWeight = FontWeight.h
        )
        // DefaultSpacer sets the vertical gap between the name and the time.
        DefaultSpacer()
        Text(
            text = time.toString(),
            color = Color(android.graphics.Color.parseColor("#B7B6B6")),
            fontSize = 13.sp
        )
    }
    // number is inserted as given, so "12.5" shows inside the template unchanged and the caller
    // decides its formatting; the 8dp top padding lowers it beside the name.
    Text(
        text = "奖${number}元",
        modifier = Modifier
            .padding(top = 8.dp),
        color = Color(android.graphics.Color.parseColor("#FF2625")),
        fontSize = 16.sp,
        fontWeight = FontWeight.h
    )
}
