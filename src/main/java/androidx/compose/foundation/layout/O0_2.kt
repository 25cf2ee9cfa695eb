package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Renamed SizeKt; letters follow the sorted JVM names of the kept methods. Dp arguments come
 * as plain floats; reduced $default forms take the mask of the full parameter list.
 */
object O0_2 {
    /** fillMaxHeight(fraction) */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** fillMaxSize(fraction) */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(dp) */
    @JvmStatic
    fun g(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** heightIn(min, max) */
    @JvmStatic
    fun h(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(Dp(min), Dp(max))

    /** heightIn$default(min, max, mask): bit 0 min, bit 1 max default to Unspecified. */
    @JvmStatic
    fun i(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier = modifier.heightIn(
        if (mask and 1 != 0) Dp.Unspecified else Dp(min),
        if (mask and 2 != 0) Dp.Unspecified else Dp(max)
    )

    /** size(dp) */
    @JvmStatic
    fun k(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** size(dp) with a whole-number dp */
    @JvmStatic
    fun k(modifier: Modifier, size: Int): Modifier = modifier.size(Dp(size.toFloat()))

    /** size(width, height) */
    @JvmStatic
    fun l(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

    /** width(dp) */
    @JvmStatic
    fun n(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /** widthIn(min, max) */
    @JvmStatic
    fun o(modifier: Modifier, min: Float, max: Float): Modifier = modifier.widthIn(Dp(min), Dp(max))

    /** wrapContentHeight() with its defaults */
    @JvmStatic
    fun p(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** wrapContentSize$default reduced to the mask: the alignment is the default Center. */
    @JvmStatic
    fun q(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentSize()

    /** wrapContentWidth() with its defaults */
    @JvmStatic
    fun r(modifier: Modifier): Modifier = modifier.wrapContentWidth()
}
