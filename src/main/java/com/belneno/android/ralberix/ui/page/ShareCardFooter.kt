/*
 * A fixed grey 10sp caption for a share poster's footer, with no parameters.
 */
package com.belneno.android.ralberix.ui.page

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Footer of a share poster (ShareOptionButton): the hint beside the QR image at the bottom. */
@Composable
fun ShareCardFooter() {
    // The 12dp end padding spaces the caption from whatever is placed after it.
    Text(
        text = "长按识别二维码",
        fontSize = 10.sp,
        color = Color(AndroidColor.parseColor("#999999")),
        modifier = Modifier.padding(end = 12.dp)
    )
}
