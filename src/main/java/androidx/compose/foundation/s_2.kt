/*
 * Static entry points for Canvas, Image, background, clickable and vertical scrolling, plus a
 * read-only IntState view of a ScrollState. Composable entries run the real composable in the
 * supplied composer, through runComposable or a cast lambda, always with 0 changed bits. Modifier
 * entries only chain onto the given modifier. In the mask variants a set bit replaces the argument
 * with the library default, and a null nullable argument falls back to that same default. Colors
 * arrive as packed longs and are decoded by packedColor.
 */
package androidx.compose.foundation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role

/**
 * Renamed merged foundation facade (Background / Canvas / Clickable / Image / Scroll); letters
 * follow the sorted JVM names. Colors come as packed longs; $default masks follow the full lists.
 */
object s_2 {
    /** Canvas(modifier, onDraw) */
    @JvmStatic
    fun a(modifier: Modifier, onDraw: Function1<DrawScope, Unit>, composer: Composer, changed: Int) {
        runComposable(composer) { Canvas(modifier, onDraw) }
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter) */
    @JvmStatic
    fun b(
        painter: Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        contentScale: ContentScale?, alpha: Float, colorFilter: ColorFilter?,
        composer: Composer, changed: Int, default: Int
    ) {
        runComposable(composer) {
            // Bits 0x4 to 0x40 cover parameters 2 to 6. For example, default 0x30 gives
            // ContentScale.Fit and full opacity (DefaultAlpha) while keeping the passed modifier
            // and alignment.
            Image(
                painter, contentDescription,
                if (default and 0x4 != 0) Modifier else modifier ?: Modifier,
                if (default and 0x8 != 0) Alignment.Center else alignment ?: Alignment.Center,
                if (default and 0x10 != 0) ContentScale.Fit else contentScale ?: ContentScale.Fit,
                if (default and 0x20 != 0) DefaultAlpha else alpha,
                if (default and 0x40 != 0) null else colorFilter
            )
        }
    }

    /** Image(bitmap, contentDescription = null, modifier), the reduced compiled form. */
    @JvmStatic
    fun c(bitmap: ImageBitmap, modifier: Modifier, composer: Composer, changed: Int) {
        // contentDescription is always null here, so the image exposes no accessibility label.
        runComposable(composer) { Image(bitmap, null, modifier) }
    }

    /** background$default(brush, shape, alpha, mask), alpha reduced away: bit 1 shape, bit 2 alpha. */
    @JvmStatic
    fun e(modifier: Modifier, brush: Brush, shape: Shape?, mask: Int): Modifier =
        modifier.background(brush, if (mask and 2 != 0) RectangleShape else shape ?: RectangleShape, 1.0f)

    /** background(color, shape) with the packed color */
    @JvmStatic
    fun f(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(packedColor(color), shape)

    /** clickable$default(enabled, onClickLabel, role, onClick, mask): bits 0..2 default. */
    @JvmStatic
    @JvmName("j")
    fun j(modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: Function0<Unit>, mask: Int): Modifier =
        modifier.clickable(
            if (mask and 1 != 0) true else enabled,
            if (mask and 2 != 0) null else onClickLabel,
            if (mask and 4 != 0) null else role,
            onClick
        )

    /** rememberScrollState(0), run with the caller's composer */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun o(composer: Composer): ScrollState {
        // rememberScrollState keeps one state across the caller's recompositions, starting at
        // position 0.
        val body: @Composable () -> ScrollState = { rememberScrollState(0) }
        return (body as (Composer, Int) -> ScrollState)(composer, 0)
    }

    /** verticalScroll(state, enabled), reduced */
    @JvmStatic
    fun p(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)
}

/** ScrollState.a: its current value read as an IntState. */
val ScrollState.a: IntState
    get() {
        // The view captures this ScrollState and reads value on every access, so intValue always
        // reports the current position rather than a copy. A new wrapper object is built on each
        // read of the property.
        val state = this
        return object : IntState {
            override val intValue: Int get() = state.value
        }
    }
