/*
 * Draws the failed-load placeholder image and its message centred in the parent column; tapping
 * either one runs the same onAction.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.R

/**
 * The centred column of [ColumnLayoutContent]: the placeholder image and its message; a click on
 * either runs [onAction].
 */
@Composable
fun ColumnScope.ColumnLayoutBody(onAction: () -> Unit) {
    Image(
        painterResource(R.mipmap.defult_placeholder),
        null,
        Modifier.align(Alignment.CenterHorizontally).clickable(onClick = onAction),
    )
    // The 3dp spacer and the text's 16.5dp top padding add up to a 19.5dp gap between the image
    // and the text.
    Spacer(Modifier.size(3.dp))
    // Padding comes before clickable in the chain, so the 16.5dp gap above the text is not part of
    // its tap area.
    Text(
        "加载失败",
        Modifier.align(Alignment.CenterHorizontally).padding(top = 16.5.dp).clickable(onClick = onAction),
        color = Color(0xFF666666),
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
    )
}
