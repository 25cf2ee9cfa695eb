/*
 * Adds members to the RalbeRixComposables facade class through the JvmName and JvmMultifileClass
 * annotations, so JVM callers reach these functions as static methods of that class. Two of them
 * only forward, to IconLabel and to the packed-long SmallActionButton. The rest unpack their long
 * colours and text units and run their composable with the caller's composer. Renaming a function
 * or changing its parameters changes the JVM signature those callers bind to.
 */
@file:JvmName("RalbeRixComposables")
@file:JvmMultifileClass

package com.belneno.android.ralberix.common

import androidx.compose.foundation.packedColor
import androidx.compose.foundation.packedTextUnit
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

// Composables of RalbeRixComposables.kt as the compiled Java restart lambdas (common/*Lambda.java)
// call them: RalbeRixComposables.X(.., composer, $changed[, $default]) under the compiled names,
// with packed Color/TextUnit longs. This file is a part of the same facade class, so those calls
// reach it; each runs the real composable with the caller's composer.

/** ActionButton under its compiled name (ColoredTextLambda): the same call as [IconLabel]. */
fun ColoredIconText(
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

/** SmallActionButton under its compiled name (TitledContentLambda): bit 3 fontSize, bit 4 elevation. */
fun ActionButton(
    iconRes: Int,
    text: String,
    textColor: Long,
    fontSize: Long,
    elevation: Float,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int,
    default: Int,
) = SmallActionButton(iconRes, text, textColor, fontSize, elevation, onClick, composer, changed, default)

/** InfoCard under its compiled name (ModifierTextLambda): bit 4 of [default], textColor. */
fun IconText(
    modifier: Modifier,
    outerModifier: Modifier,
    iconRes: Int,
    content: String,
    textColor: Long,
    elevation: Float,
    onClick: Function0<*>,
    composer: Composer,
    changed: Int,
    default: Int,
) = runComposable(composer) {
    // Only bit 4 (value 16) is read, and it replaces textColor with 0xFF666666. Modifier,
    // elevation and onClick are always taken as passed.
    InfoCard(
        modifier,
        outerModifier,
        iconRes,
        content,
        if (default and 16 != 0) Color(0xFF666666) else packedColor(textColor),
        elevation,
    ) { onClick.invoke(); Unit }
}

/** LoadingOverlay under its compiled name (ContentVariantLambda kind 0). */
fun Skeleton(modifier: Modifier, color: Long, composer: Composer, changed: Int) = runComposable(composer) {
    // color arrives as a packed long and is turned back into a Color before LoadingOverlay gets
    // it.
    LoadingOverlay(modifier, packedColor(color))
}

/** HtmlText under its compiled name (LabeledTextLambda). */
fun LabeledText(modifier: Modifier, html: String, alpha: Float, composer: Composer, changed: Int) =
    runComposable(composer) {
        // The arguments pass through in order; there is no default mask, so every value must be
        // given.
        HtmlText(modifier, html, alpha)
    }

/** StyledTextField under its compiled name (StyledTextFieldLambda), its arguments in declaration order. */
fun StyledText(
    value: AnnotatedString,
    modifier: Modifier,
    textModifier: Modifier,
    backgroundColor: Long,
    textColor: Long,
    fontSize: Long,
    lineHeight: Long,
    letterSpacing: Long,
    maxLines: Int,
    softWrap: Boolean,
    onTextLayout: Function1<*, *>,
    textStyle: TextStyle,
    composer: Composer,
    changed: Int,
) = runComposable(composer) {
    // The unchecked cast lets the untyped callback be called with each TextLayoutResult; a
    // callback expecting another type fails only when a layout arrives. Colours and the three text
    // units are unpacked from longs, and every argument keeps its order.
    @Suppress("UNCHECKED_CAST")
    val layoutCallback = onTextLayout as (TextLayoutResult) -> Any?
    StyledTextField(
        value,
        modifier,
        textModifier,
        packedColor(backgroundColor),
        packedColor(textColor),
        packedTextUnit(fontSize),
        packedTextUnit(lineHeight),
        packedTextUnit(letterSpacing),
        maxLines,
        softWrap,
        { layoutCallback(it) },
        textStyle,
    )
}
