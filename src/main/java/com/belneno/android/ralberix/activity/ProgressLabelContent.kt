/*
 * Draws a 48 by 26 dp label that slides along its container in proportion to fraction. A
 * background image sits under status text in the label.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.widget.ResourceImage
import com.belneno.android.ralberix.R

class ProgressLabelContent(
    private val status: Int,
    private val doneCount: Int,
    private val totalCount: Int,
    private val fraction: Float
) {
    @Composable
    fun BoxWithConstraintsScope.Content() {
        // The label's own width is subtracted so that a fraction of 1 puts its right edge on the
        // container's edge. For example, maxWidth 348 dp gives barWidth 300 dp.
        val barWidth = maxWidth - 48.dp
        // With barWidth 300 dp and fraction 0.5, the start padding is 150 dp. Values outside 0 to
        // 1 place the label past either end.
        val offsetX = barWidth * fraction
        Box(
            modifier = Modifier
                .padding(start = offsetX)
                .width(48.dp)
                .height(26.dp),
            contentAlignment =Alignment.Center
        ) {
            ResourceImage(id = R.mipmap.ic_empty_data)
            // Status 0 and any unknown status both read 未开始. Status 1 shows counts such as "3/5",
            // and status 2 shows 成功.
            val progressText = when (status) {
                0 -> "未开始"
                1 -> "$doneCount/$totalCount"
                2 -> "成功"
                else -> "未开始"
            }
            // Declared after the image, so inside the Box the text is drawn on top of it.
            Text(
                text = progressText,
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 10.sp
            )
        }
    }
}
