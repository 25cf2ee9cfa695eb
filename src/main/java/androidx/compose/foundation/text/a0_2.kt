/*
 * Static helpers for text break lookup and pixel rounding, plus a bridge that emits ClickableText
 * in the caller's composition. The break helpers take the index first and the string second, and
 * forward to the library's internal break-finding extensions, which the suppressions make
 * reachable. The rounding helper rounds up to a whole pixel: q(10.2f) gives ceil 11.0 and then 11.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.text

import androidx.compose.foundation.intTextOverflow
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

/** Renamed ClickableTextKt: [e] is ClickableText in the compiled form ($default bits of its 8 parameters). */
object a0_2 {
    /** String.findFollowingBreak(index) of foundation text (StringHelpers_android): (index, text). */
    @JvmStatic
    fun r(index: Int, text: String): Int = text.findFollowingBreak(index)

    /** String.findPrecedingBreak(index) of foundation text (StringHelpers_android): (index, text). */
    @JvmStatic
    fun u(index: Int, text: String): Int = text.findPrecedingBreak(index)

    /** ceilToIntPx(Float) of the text layout: ceil(value).roundToInt(). */
    @JvmStatic
    fun q(value: Float): Int = kotlin.math.round(kotlin.math.ceil(value)).toInt()

    /**
     * The overflow code goes through intTextOverflow, and a null onTextLayout becomes a no-op
     * lambda because ClickableText needs a non-null callback. For example, default 0x30 gives Clip
     * and unlimited lines (Int.MAX_VALUE) while keeping the other passed values.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun e(
        text: AnnotatedString, modifier: Modifier?, style: TextStyle?, softWrap: Boolean, overflow: Int,
        maxLines: Int, onTextLayout: Function1<TextLayoutResult, Unit>?, onClick: Function1<Int, Unit>,
        composer: Composer, changed: Int, default: Int
    ) {
        runComposable(composer) {
            ClickableText(
                text,
                if (default and 0x2 != 0) Modifier else modifier ?: Modifier,
                if (default and 0x4 != 0) TextStyle.Default else style ?: TextStyle.Default,
                if (default and 0x8 != 0) true else softWrap,
                if (default and 0x10 != 0) TextOverflow.Clip else intTextOverflow(overflow),
                if (default and 0x20 != 0) Int.MAX_VALUE else maxLines,
                (if (default and 0x40 != 0) null else onTextLayout) ?: {},
                onClick
            )
        }
    }
}
