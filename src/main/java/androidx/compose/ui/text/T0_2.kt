/*
 * Builds and copies TextStyle values from packed colour, text-unit and text-align arguments. In
 * both functions, bit i of the mask stands for parameter i of the full 24-parameter list. T0_2
 * builds a new style, and a set bit gives Unspecified or null instead of the passed value.
 * Companion.a copies an existing style, and a set bit keeps the style's own value. For example,
 * mask 0x2 with color 0xFF000000 packed gives a black style of unspecified size. Passing mask
 * 0x20000 to a keeps the source lineHeight and replaces everything else that has a slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/** Renamed TextStyle. */
typealias T0_2 = TextStyle

/**
 * TextStyle's synthetic default constructor as the compiled calls have it: color, fontSize,
 * fontFamily (bit 5), letterSpacing (bit 7), textAlign (bit 15), lineHeight (bit 17), then the
 * default mask over the full 24-parameter list (a set bit keeps the default).
 */
fun T0_2(
    color: Long, fontSize: Long, fontFamily: FontFamily?, letterSpacing: Long, textAlign: Int,
    lineHeight: Long, mask: Int
): TextStyle = TextStyle(
    color = if (mask and 0x1 != 0) Color.Unspecified else Color(color.toULong()),
    fontSize = if (mask and 0x2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
    fontFamily = if (mask and 0x20 != 0) null else fontFamily,
    letterSpacing = if (mask and 0x80 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
    textAlign = if (mask and 0x8000 != 0) TextAlign.Unspecified else TextAlign(textAlign),
    lineHeight = if (mask and 0x20000 != 0) TextUnit.Unspecified else TextUnit(lineHeight)
)

/**
 * `T0_2.a`: TextStyle.copy$default as the compiled calls have it, reduced to (style, color,
 * fontSize, fontWeight, fontStyle, an object slot, letterSpacing, textAlign, lineHeight, two
 * object slots, mask). The mask bits follow the full 24-parameter list of copy: a set bit keeps
 * the style's own value. The object slots are null at every call; a value there is applied by
 * its type. textDecoration (bit 12) has no slot: a clear bit 12 sets it to null.
 */
fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?,
    slot5: Any?, letterSpacing: Long, textAlign: Int, lineHeight: Long, slot9: Any?, slot10: Any?,
    mask: Int
): TextStyle {
    // The three untyped slots are searched by type, so a font family or text decoration can sit in
    // any of them.
    val slots = listOf(slot5, slot9, slot10)
    // The first match wins when two slots hold the same type. With no FontFamily in any slot, the
    // style's family stays even when bit 5 is clear. With no TextDecoration, a clear bit 12
    // removes the style's decoration.
    val family = slots.firstOrNull { it is FontFamily } as FontFamily?
    val decoration = slots.firstOrNull { it is TextDecoration } as TextDecoration?
    return style.copy(
        color = if (mask and 0x1 != 0) style.color else Color(color.toULong()),
        fontSize = if (mask and 0x2 != 0) style.fontSize else TextUnit(fontSize),
        fontWeight = if (mask and 0x4 != 0) style.fontWeight else fontWeight,
        fontStyle = if (mask and 0x8 != 0) style.fontStyle else fontStyle,
        fontFamily = if (mask and 0x20 != 0 || family == null) style.fontFamily else family,
        letterSpacing = if (mask and 0x80 != 0) style.letterSpacing else TextUnit(letterSpacing),
        textDecoration = if (mask and 0x1000 != 0) style.textDecoration else decoration,
        textAlign = if (mask and 0x8000 != 0) style.textAlign else TextAlign(textAlign),
        lineHeight = if (mask and 0x20000 != 0) style.lineHeight else TextUnit(lineHeight)
    )
}
