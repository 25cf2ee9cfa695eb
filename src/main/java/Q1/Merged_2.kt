/*
 * Static forwards called from app code. F fills a text style's unset attributes for a layout
 * direction, and u encodes bytes through an imported SDK helper. c_2.p returns the application
 * context the app holds. f.r builds packed constraints that keep the width first, and d_2.k adds
 * the app's click handling to a modifier during composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q1

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

/** A merged holder under its compiled name: `F` is TextStyle resolveDefaults, `u` the Alipay device-id byte encoder. */
object h_2 {
    /**
     * Unset attributes, such as the text direction, are resolved against direction, so results
     * differ between left-to-right and right-to-left layouts.
     */
    @JvmStatic
    fun F(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)

    /** com.alipay.sdk.m.q0.b.c(bytes, 2), as the Alipay device-id code calls it. */
    @JvmStatic
    fun u(bytes: ByteArray): String = com.alipay.sdk.m.q0.b.c(bytes, 2)
}

/** The app's context getter, moved here by the shrinker. */
object c_2 {
    /**
     * Static, so callers without a context reference can still reach the application context.
     */
    @JvmStatic
    fun p(): Context = app.util.AppContextHolder.getContext()
}

/** Constraints.Companion under its compiled name: `r` is fitPrioritizingWidth (packed result). */
object f {
    /**
     * Keeps the requested widths and lowers the heights if needed so that all four fit in the
     * packed Long.
     */
    @JvmStatic
    fun r(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        Constraints.fitPrioritizingWidth(minWidth, maxWidth, minHeight, maxHeight).value
}

/** The app's no-ripple clickable modifier in its compiled form (modifier, onClick, composer, $changed). */
object d_2 {
    /**
     * Must be called during composition with the caller's composer and changed flag.
     */
    @JvmStatic
    fun k(modifier: Modifier?, onClick: () -> Unit, composer: Composer?, changed: Int): Modifier =
        modifiers.ClickModifiers.clickable(modifier, onClick, composer, changed)
}
