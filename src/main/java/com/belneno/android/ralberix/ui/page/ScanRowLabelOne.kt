/*
 * Draws a picture-and-text label inside a Row. The label string is loaded as a 66 dp,
 * center-cropped image with 12 dp rounded corners, followed by a 6 dp gap and a vertically
 * centered column holding two fixed lines of text.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.common.UrlImage
import layouts.SpacerHeight
import layouts.SpacerWidth
import layouts.VCenterColumn

/**
 * 图片加文字的标签行1
 */
@Composable
fun RowScope.ScanRowLabelOne(label: String) {
    // The label parameter is used only as the image URL; neither line of text depends on it.
    UrlImage(
        url = label,
        modifier = Modifier
            .size(66.dp)
            .clip(RoundedCornerShape(12.dp)),
        scale = ContentScale.Crop
    )

    SpacerWidth(6f)
    //文字
    VCenterColumn {
        // This is the bold 11 sp heading. TextAlign.End only moves the text when the Text is wider
        // than its content.
        Text(
            text = "印花可领取", style = TextStyle(
                fontSize = 11.sp,
                textAlign = TextAlign.End,
                color = Color(0xFF3f2525),
                fontWeight = FontWeight.Bold,
            )
        )
        Text(
            text = "已撰写薯评论价", style = TextStyle(
                fontSize = 12.sp, textAlign = TextAlign.Center, color = Color.Gray
            )
        )
        // Leaves 6 dp of blank space below the grey line, inside the column.
        SpacerHeight(6f)
    }
}
