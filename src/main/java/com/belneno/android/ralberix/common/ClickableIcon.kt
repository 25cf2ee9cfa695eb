/*
 * Draws an icon with an optional label as one clickable row. A second entry point takes colour and
 * size as packed longs, with a composer and a bit mask of defaulted arguments.
 */
package com.belneno.android.ralberix.common

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.packedColor
import androidx.compose.foundation.packedTextUnit
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A resource icon followed by a label, the whole row clickable without ripple
 * (RalbeRixComposables.ClickableIcon as Kotlin callers name it). An empty label draws the icon
 * alone.
 */
@Composable
fun ClickableIcon(
    iconRes: Int,
    text: String,
    color: Color = Color(0xFF666666),
    fontSize: TextUnit = 12.sp,
    spacing: Float = 4f,
    onClick: () -> Unit = {},
) {
    Row(Modifier.noRippleClickable(onClick), verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(iconRes), contentDescription = null)
        // An empty label also drops the spacer, so the row holds only the icon with no trailing
        // gap.
        if (text.isNotEmpty()) {
            // spacing is taken as dp, so the default 4f gives a 4dp gap.
            Spacer(Modifier.width(spacing.dp))
            Text(text, color = color, fontSize = fontSize)
        }
    }
}

/**
 * ClickableIcon as compiled callers call it (`iconTextCompact(icon, text, color, fontSize,
 * spacing, onClick, composer, changed, 0)`): packed Color and TextUnit longs; $default bits 2
 * color, 3 fontSize, 4 spacing, 5 onClick.
 */
fun iconTextCompact(
    iconRes: Int,
    text: String,
    color: Long,
    fontSize: Long,
    spacing: Float,
    onClick: Function0<*>?,
    composer: Composer,
    changed: Int,
    default: Int,
) = runComposable(composer) {
    // Each set default bit replaces its argument with the composable's own default. Example:
    // default 12 (bits 4 and 8) uses grey and 12sp but keeps the passed spacing and onClick. A
    // null onClick always becomes a no-op.
    ClickableIcon(
        iconRes,
        text,
        if (default and 4 != 0) Color(0xFF666666) else packedColor(color),
        if (default and 8 != 0) 12.sp else packedTextUnit(fontSize),
        if (default and 16 != 0) 4f else spacing,
        if (default and 32 != 0 || onClick == null) ({}) else ({ onClick.invoke(); Unit }),
    )
}
