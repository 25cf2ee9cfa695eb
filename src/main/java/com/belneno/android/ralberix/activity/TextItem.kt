/*
 * Shows the receiver string as centred text and calls onClick when it is tapped.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import util.clickableArea

/** One tappable text row of a choice list (the shop-mode dialog): this string, centred. */
@Composable
fun String.TextItem(
    modifier: Modifier = Modifier,
    color: Color,
    textSize: TextUnit,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, and the tap handling is appended after it.
    Text(
        this,
        modifier = modifier.clickableArea { onClick() },
        color = color,
        fontSize = textSize,
        textAlign = TextAlign.Center,
    )
}
