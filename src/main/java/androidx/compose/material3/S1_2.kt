/*
 * Bridges the two material3 Text overloads, one for String and one for AnnotatedString, together
 * with LocalTextStyle, for callers that pass every parameter explicitly along with a composer and
 * a default mask. Colors and text units arrive as longs and overflow as an int, and packedColor,
 * packedTextUnit and intTextOverflow turn them into library types. Both methods resolve every
 * argument the same way: they take the library default wherever its mask bit is set, then make one
 * Text call inside runComposable.
 */
package androidx.compose.material3

import androidx.compose.foundation.intTextOverflow
import androidx.compose.foundation.packedColor
import androidx.compose.foundation.packedTextUnit
import androidx.compose.foundation.runComposable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * Renamed material3 TextKt: [a] is LocalTextStyle, [b] is Text(String, ...), [c] is
 * Text(AnnotatedString, ...), both in the compiled form (packed Color/TextUnit longs, overflow
 * int, then composer, $changed, $changed1, $default whose bits follow the full parameter list).
 */
object S1_2 {
    /**
     * This is the same object as LocalTextStyle, so a.current gives the style that both Text
     * methods fall back to.
     */
    @JvmField
    val a: ProvidableCompositionLocal<TextStyle> = LocalTextStyle

    /**
     * Mask bits follow the parameter order from 0x1 for text, so 0x2 is modifier and 0x10000 is
     * style. For example, default = 0x2004 gives Color.Unspecified and maxLines Int.MAX_VALUE, and
     * every other argument is taken as passed.
     */
    @JvmStatic
    @JvmName("b")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<TextLayoutResult, Unit>?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        runComposable(composer) {
            // fontStyle, fontWeight, fontFamily, textDecoration, textAlign and onTextLayout pass
            // as null when masked, which this overload accepts as not set. style falls back to
            // LocalTextStyle.current both when masked and when null.
            Text(
                text,
                if (default and 0x2 != 0) Modifier else modifier ?: Modifier,
                if (default and 0x4 != 0) androidx.compose.ui.graphics.Color.Unspecified else packedColor(color),
                if (default and 0x8 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else packedTextUnit(fontSize),
                if (default and 0x10 != 0) null else fontStyle,
                if (default and 0x20 != 0) null else fontWeight,
                if (default and 0x40 != 0) null else fontFamily,
                if (default and 0x80 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else packedTextUnit(letterSpacing),
                if (default and 0x100 != 0) null else textDecoration,
                if (default and 0x200 != 0) null else textAlign,
                if (default and 0x400 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else packedTextUnit(lineHeight),
                if (default and 0x800 != 0) androidx.compose.ui.text.style.TextOverflow.Clip else intTextOverflow(overflow),
                if (default and 0x1000 != 0) true else softWrap,
                if (default and 0x2000 != 0) Int.MAX_VALUE else maxLines,
                if (default and 0x4000 != 0) 1 else minLines,
                if (default and 0x8000 != 0) null else onTextLayout,
                if (default and 0x10000 != 0 || style == null) LocalTextStyle.current else style
            )
        }
    }

    /**
     * This method has the same layout as b, with inlineContent inserted after minLines; that
     * insertion moves onTextLayout to bit 0x10000 and style to bit 0x20000.
     */
    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<String, InlineTextContent>?,
        onTextLayout: Function1<TextLayoutResult, Unit>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        runComposable(composer) {
            // inlineContent becomes an empty map and onTextLayout an empty lambda when masked or
            // null, because this overload takes neither as nullable. A null style again resolves
            // to LocalTextStyle.current.
            Text(
                text,
                if (default and 0x2 != 0) Modifier else modifier ?: Modifier,
                if (default and 0x4 != 0) androidx.compose.ui.graphics.Color.Unspecified else packedColor(color),
                if (default and 0x8 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else packedTextUnit(fontSize),
                if (default and 0x10 != 0) null else fontStyle,
                if (default and 0x20 != 0) null else fontWeight,
                if (default and 0x40 != 0) null else fontFamily,
                if (default and 0x80 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else packedTextUnit(letterSpacing),
                if (default and 0x100 != 0) null else textDecoration,
                if (default and 0x200 != 0) null else textAlign,
                if (default and 0x400 != 0) androidx.compose.ui.unit.TextUnit.Unspecified else packedTextUnit(lineHeight),
                if (default and 0x800 != 0) androidx.compose.ui.text.style.TextOverflow.Clip else intTextOverflow(overflow),
                if (default and 0x1000 != 0) true else softWrap,
                if (default and 0x2000 != 0) Int.MAX_VALUE else maxLines,
                if (default and 0x4000 != 0) 1 else minLines,
                if (default and 0x8000 != 0 || inlineContent == null) mapOf() else inlineContent,
                (if (default and 0x10000 != 0) null else onTextLayout) ?: {},
                if (default and 0x20000 != 0 || style == null) LocalTextStyle.current else style
            )
        }
    }
}
