/*
 * Draws the second picture-and-text label in a Row. It has the same layout as the first one: a 66
 * dp cropped image from the label URL with 12 dp rounded corners, a 6 dp gap, then a centered
 * column with a bold heading and a grey line.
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
 * 图片加文字的标签行2
 */
@Composable
fun RowScope.ScanRowLabelTwo(label: String) {
    // The label is used only as the image URL; both texts are fixed strings.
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
        // The bold 11 sp heading. End alignment only matters when the Text is wider than its own
        // content.
        Text(
            text = "签到送积分",
            style = TextStyle(
                fontSize = 11.sp,
                textAlign = TextAlign.End,
                color = Color(0xFF3f2525),
                fontWeight = FontWeight.Bold
            )
        )
        Text(
            "每车少100",
            style = TextStyle(fontSize = 12.sp, textAlign = TextAlign.Center, color = Color.Gray)
        )
        // Adds 6 dp of blank space below the grey line, inside the column.
        SpacerHeight(6f)
    }
}
