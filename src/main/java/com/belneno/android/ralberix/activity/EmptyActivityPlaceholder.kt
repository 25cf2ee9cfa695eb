/*
 * Shows a full-screen centred placeholder made of an image and a short grey caption saying there
 * are no related activities.
 */
package com.belneno.android.ralberix.activity

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import com.belneno.android.ralberix.R

@Composable
internal fun EmptyActivityPlaceholder() {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // contentDescription is null, so accessibility services treat the image as decorative and
        // skip it.
        Image(
            painter = painterResource(R.drawable.empty_activity),
            contentDescription = null,
        )
        Text(
            text = "暂无相关活动~",
            color = Color(AndroidColor.parseColor("#666666")),
            fontSize = 12.sp,
        )
    }
}
