/*
 * Draws one card row with 16dp horizontal and 18dp vertical padding: the text in dark 15sp on the
 * left and a small fixed-size drawable on the right.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R
import widget.ScaledResourceImage

@Composable
fun ColumnScope.CardTextContent(text: String) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 18.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, color = Color(0xFF1A1A1A), fontSize = 15.sp)
        // Takes all the spare width, so the image stays at the end however long the text is.
        Spacer(modifier = Modifier.weight(1f))
        // FillBounds stretches the drawable to exactly 6.5×11.5dp whatever its own aspect ratio.
        ScaledResourceImage(resourceId = R.drawable.img_33, modifier = Modifier.size(6.5.dp, 11.5.dp), contentScale = ContentScale.FillBounds)
    }
}
