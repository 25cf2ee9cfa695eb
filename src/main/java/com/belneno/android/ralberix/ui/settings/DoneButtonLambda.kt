/*
 * Supplies the text for the bottom confirm button as a RowScope composable.
 */
package com.belneno.android.ralberix.ui.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.DoneButtonLambda() {
    // Copies the ambient LocalTextStyle and overrides only color, size and weight, so every other
    // text property is inherited.
    Text(
        "\u5b8c\u6210", style = LocalTextStyle.current.copy(
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium
        )
    )
}
