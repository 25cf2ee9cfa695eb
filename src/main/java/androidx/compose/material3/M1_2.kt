/*
 * Forwards a Surface call with explicit arguments, a composer and a default mask to the material3
 * composable, and fills every masked argument with Surface's own default. The content slot arrives
 * untyped and is called back with the current composer, so the caller's lambda renders inside the
 * surface.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.packedColor
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Renamed SurfaceKt: [a] is Surface(modifier, shape, color, contentColor, tonal, shadow, border, content). */
object M1_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float,
          shadowElevation: Float, border: BorderStroke?, content: Any, composer: Composer, changed: Int, default: Int) {
        // Content must be a Function2 of (composer, changed); anything else fails this cast with
        // ClassCastException before composition starts.
        val body = content as Function2<Any?, Any?, Any?>
        runComposable(composer) {
            // Resolved first because the content color default depends on it: with 0x4 and 0x8
            // both set, the container is the theme surface and the content color is
            // contentColorFor(surface). It is read inside the block because
            // MaterialTheme.colorScheme is a composable read.
            val surfaceColor = if (default and 0x4 != 0) MaterialTheme.colorScheme.surface else packedColor(color)
            Surface(
                if (default and 0x1 != 0) Modifier else modifier ?: Modifier,
                if (default and 0x2 != 0) RectangleShape else shape ?: RectangleShape,
                surfaceColor,
                if (default and 0x8 != 0) contentColorFor(surfaceColor) else packedColor(contentColor),
                if (default and 0x10 != 0) Dp(0f) else Dp(tonalElevation),
                if (default and 0x20 != 0) Dp(0f) else Dp(shadowElevation),
                if (default and 0x40 != 0) null else border
            ) { body.invoke(currentComposer, 0) }
        }
    }
}
