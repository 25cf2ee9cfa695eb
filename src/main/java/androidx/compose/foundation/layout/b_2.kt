/*
 * Static entry points that rebuild padding, offset, inset-padding and Spacer calls from primitive
 * arguments. Dp values arrive as raw floats and are wrapped with Dp unchanged. In the mask
 * variants a set bit replaces the matching argument with 0.dp: for example, o(modifier, 5f, 7f, 2)
 * yields offset(5.dp, 0.dp), and u with mask 0b1010 zeroes top and bottom. The Modifier-returning
 * methods only chain onto the given modifier and need no composition. b must be called during
 * composition with the active composer.
 */
package androidx.compose.foundation.layout

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Renamed merged PaddingKt / OffsetKt / SpacerKt / WindowInsetsPadding facade; letters follow the
 * sorted JVM names. Dp arguments come as floats; $default masks follow the full parameter list.
 */
object b_2 {
    /** Spacer(modifier), compiled call shape (composer, modifier). */
    @JvmStatic
    fun b(composer: Composer, modifier: Modifier) {
        // Spacer is emitted into the caller's composition through runComposable. That passes 0
        // changed bits, so Spacer compares its modifier itself instead of trusting the caller's
        // bits.
        runComposable(composer) { Spacer(modifier) }
    }

    /** imePadding() */
    @JvmStatic
    fun j(modifier: Modifier): Modifier = modifier.imePadding()

    /** navigationBarsPadding() */
    @JvmStatic
    fun l(modifier: Modifier): Modifier = modifier.navigationBarsPadding()

    /** offset$default(x, y, mask): bit 0 x, bit 1 y default to 0.dp. */
    @JvmStatic
    fun o(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier = modifier.offset(
        if (mask and 1 != 0) Dp(0f) else Dp(x),
        if (mask and 2 != 0) Dp(0f) else Dp(y)
    )

    /** padding(PaddingValues) */
    @JvmStatic
    fun p(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** padding(all) */
    @JvmStatic
    fun q(modifier: Modifier, all: Float): Modifier = modifier.padding(Dp(all))

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun r(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(Dp(horizontal), Dp(vertical))

    /** padding$default(horizontal, vertical, mask): bit 0 horizontal, bit 1 vertical default to 0.dp. */
    @JvmStatic
    fun s(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier = modifier.padding(
        if (mask and 1 != 0) Dp(0f) else Dp(horizontal),
        if (mask and 2 != 0) Dp(0f) else Dp(vertical)
    )

    /** padding(start, top, end, bottom) */
    @JvmStatic
    fun t(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** padding$default(start, top, end, bottom, mask): bits 0..3 default to 0.dp. */
    @JvmStatic
    fun u(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            if (mask and 1 != 0) Dp(0f) else Dp(start),
            if (mask and 2 != 0) Dp(0f) else Dp(top),
            if (mask and 4 != 0) Dp(0f) else Dp(end),
            if (mask and 8 != 0) Dp(0f) else Dp(bottom)
        )
}
