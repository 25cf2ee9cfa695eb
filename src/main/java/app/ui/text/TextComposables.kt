/*
 * Adapts a positional call with a bit mask into a material3 Text call: for each argument, a bit in
 * the default mask decides whether the argument is used or Text's own default takes its place.
 * Colours and text units arrive packed in longs and are rebuilt, and an integer overflow code
 * becomes a TextOverflow. Everything runs inside runComposable with the caller's composer, so the
 * Text joins the caller's composition.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.ui.text

import androidx.compose.foundation.runComposable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * The app's styled text as its compiled caller (PageSectionLambda) calls it: twenty parameters,
 * then composer, $changed, $changed1 and $default (bit i: parameter i left at its default). It is
 * material3 Text over [annotated] when given, else over [text]; colours, sizes and spacings come
 * as packed longs. Parameters 3 and 19 are kept for the call's shape (the caller leaves them at
 * their defaults).
 */
object TextComposables {
    @JvmStatic
    fun styledText(
        annotated: AnnotatedString?,
        text: String?,
        modifier: Modifier?,
        unused3: Any?,
        color: Long,
        fontSize: Long,
        fontStyle: FontStyle?,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: Long,
        textDecoration: TextDecoration?,
        textAlign: TextAlign?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        inlineContent: Map<String, InlineTextContent>?,
        onTextLayout: Function1<*, *>?,
        style: TextStyle?,
        unused19: Any?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int,
    ) = runComposable(composer) {
        // A set bit i means parameter i was left out. For example, default = 0b101 marks annotated
        // (bit 0) and modifier (bit 2) as defaulted, so text and the remaining arguments are used.
        fun isDefault(bit: Int) = default and (1 shl bit) != 0
        val content = when {
            // The annotated string is chosen only when it was passed and is non-null. Otherwise
            // the plain text is wrapped, and a defaulted or null text becomes an empty string, so
            // Text always receives a value.
            !isDefault(0) && annotated != null -> annotated
            else -> AnnotatedString(if (isDefault(1) || text == null) "" else text)
        }
        // The colour long holds a Color's raw bits, so Color(color.toULong()) rebuilds the same
        // colour with no conversion.
        Text(
            text = content,
            modifier = if (isDefault(2) || modifier == null) Modifier else modifier,
            color = if (isDefault(4)) Color.Unspecified else Color(color.toULong()),
            fontSize = if (isDefault(5)) TextUnit.Unspecified else unpackTextUnit(fontSize),
            fontStyle = if (isDefault(6)) null else fontStyle,
            fontWeight = if (isDefault(7)) null else fontWeight,
            fontFamily = if (isDefault(8)) null else fontFamily,
            letterSpacing = if (isDefault(9)) TextUnit.Unspecified else unpackTextUnit(letterSpacing),
            textDecoration = if (isDefault(10)) null else textDecoration,
            textAlign = if (isDefault(11)) null else textAlign,
            lineHeight = if (isDefault(12)) TextUnit.Unspecified else unpackTextUnit(lineHeight),
            overflow = if (isDefault(13)) TextOverflow.Clip else when (overflow) {
                // Overflow code 2 maps to Ellipsis and 3 maps to Visible. Every other value,
                // including 1, gives Clip, which is also the value used when bit 13 is set.
                2 -> TextOverflow.Ellipsis
                3 -> TextOverflow.Visible
                else -> TextOverflow.Clip
            },
            softWrap = if (isDefault(14)) true else softWrap,
            maxLines = if (isDefault(15)) Int.MAX_VALUE else maxLines,
            inlineContent = if (isDefault(16) || inlineContent == null) mapOf() else inlineContent,
            onTextLayout = if (isDefault(17) || onTextLayout == null) ({}) else (onTextLayout as (TextLayoutResult) -> Unit),
            style = if (isDefault(18) || style == null) LocalTextStyle.current else style,
        )
    }

    /** TextUnit from its packed long: the unit type in the high word, the float bits below. */
    private fun unpackTextUnit(packed: Long): TextUnit {
        // The low 32 bits are the float's raw IEEE bits, so Float.fromBits restores the exact
        // number; for example, 0x41600000 gives 14.0f.
        val number = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
        // Only the byte above the float is compared: 0x1 there means sp and 0x2 means em, so
        // 0x1_4160_0000 becomes 14.sp. Any other type byte, including 0, gives Unspecified.
        return when (packed and 0xFF00000000L) {
            0x100000000L -> number.sp
            0x200000000L -> number.em
            else -> TextUnit.Unspecified
        }
    }
}
