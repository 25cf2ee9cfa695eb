/*
 * Gives callers that pass the composer, change mask and default mask by hand entry points to
 * UrlImage, ActionButton and SmallActionButton. Each function reads the default mask to choose
 * between the passed value and the composable's default. It then turns packed longs back into
 * Color and TextUnit values, adapts untyped callbacks to () -> Unit and runs the composable.
 * IconLabel and iconText share one body, so a change to one affects both.
 */
package com.belneno.android.ralberix.common

import androidx.compose.foundation.packedColor
import androidx.compose.foundation.packedTextUnit
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// Composables of RalbeRixComposables.kt as their compiled callers call them: explicit composer and
// $changed/$default ints (bit i of $default: parameter i left at its default), packed Color and
// TextUnit longs. Each runs the real composable with the caller's composer.

/** UrlImage (`networkImage(modifier, url, scale, 0, composer, 384, 8)`): bit 3, placeholder. */
fun networkImage(
    modifier: Modifier,
    url: String,
    scale: ContentScale,
    placeholder: Int,
    composer: Composer,
    changed: Int,
    default: Int,
) = runComposable(composer) {
    // When bit 3 (value 8) is set, UrlImage is called without a placeholder; in the example call,
    // default 8 drops the 0 that was passed.
    if (default and 8 != 0) UrlImage(modifier, url, scale) else UrlImage(modifier, url, scale, placeholder)
}

/** ActionButton (icon card over a label): iconRes, content, textColor, modifier, fontSize, elevation, onClick. */
fun IconLabel(
    iconRes: Int,
    content: String,
    textColor: Long,
    modifier: Modifier?,
    fontSize: Long,
    elevation: Float,
    onClick: Function0<*>?,
    composer: Composer,
    changed: Int,
    default: Int,
) = runComposable(composer) {
    // Each default bit replaces a passed value: 4 gives the fixed colour 0xFF666666, 8 or a null
    // modifier gives the plain Modifier, 16 gives 11.sp, 32 gives elevation 3 and 64 or a null
    // onClick gives a no-op. Default 124 sets all five, and the wrapped onClick drops its result.
    ActionButton(
        iconRes,
        content,
        if (default and 4 != 0) Color(0xFF666666) else packedColor(textColor),
        if (default and 8 != 0 || modifier == null) Modifier else modifier,
        if (default and 16 != 0) 11.sp else packedTextUnit(fontSize),
        if (default and 32 != 0) 3f else elevation,
        if (default and 64 != 0 || onClick == null) ({}) else ({ onClick.invoke(); Unit }),
    )
}

/** The same ActionButton call under the name iconText. */
fun iconText(
    iconRes: Int,
    content: String,
    textColor: Long,
    modifier: Modifier?,
    fontSize: Long,
    elevation: Float,
    onClick: Function0<*>?,
    composer: Composer,
    changed: Int,
    default: Int,
) = IconLabel(iconRes, content, textColor, modifier, fontSize, elevation, onClick, composer, changed, default)

/** SmallActionButton (`SmallActionButton(icon, text, color, 0L, 0f, onClick, composer, 384, 24)`): bit 3 fontSize, bit 4 elevation. */
fun SmallActionButton(
    iconRes: Int,
    text: String,
    textColor: Long,
    fontSize: Long,
    elevation: Float,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int,
    default: Int,
) = runComposable(composer) {
    // textColor has no default bit and is always unpacked. In the example call, default 24 (bits 3
    // and 4) ignores the passed 0L and 0f and uses 11.sp and 3f instead.
    SmallActionButton(
        iconRes,
        text,
        packedColor(textColor),
        if (default and 8 != 0) 11.sp else packedTextUnit(fontSize),
        if (default and 16 != 0) 3f else elevation,
    ) { onClick.invoke(); Unit }
}
