/*
 * Overloads that take an explicit Composer and forward to the composable ClickableLabel and
 * ScopedLabelText through runComposable. They turn raw arguments into Compose types: a packed long
 * colour, a nullable font weight, and a RowScope passed as an ordinary parameter.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

// Label composables as VCenterRowContent3's compiled body calls them, with its composer.

/**
 * [ClickableLabel] (ActivityComposablesKt) in its compiled form: textColor as a packed long and
 * fontWeight nullable; the call leaves both out (0L and null with $changed bits 0), so those take
 * the declared defaults.
 */
fun ClickableLabel(
    modifier: Modifier,
    iconResId: Int,
    text: String,
    iconSize: Float,
    textColor: Long,
    textColorResId: Int,
    fontWeight: FontWeight?,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int
): Unit = runComposable(composer) {
    // textColor 0L becomes Color(0xFF333333), and any other long is read as a packed Color value
    // through toULong. A null fontWeight becomes SemiBold.
    ClickableLabel(
        modifier = modifier,
        iconResId = iconResId,
        text = text,
        iconSize = iconSize,
        textColor = if (textColor == 0L) Color(0xFF333333) else Color(textColor.toULong()),
        textColorResId = textColorResId,
        fontWeight = fontWeight ?: FontWeight.SemiBold,
        onClick = onClick
    )
}

/** RowScope.[ScopedLabelText] (PageComposablesKt) in its compiled form: the row scope first. */
fun ScopedLabelText(
    row: RowScope,
    text: String,
    ratio: Int,
    isMainHobbies: Boolean,
    onClick: Function0<Unit>,
    composer: Composer,
    changed: Int
): Unit = runComposable(composer) {
    // with(row) brings the RowScope into scope as the receiver, so the call resolves to the
    // RowScope extension and not to this overload.
    with(row) { ScopedLabelText(text, ratio, isMainHobbies, onClick) }
}
