/*
 * Turns loosely typed colour lists into Compose brushes. Every public function first maps its list
 * through the private colour converter, then passes the result to Brush's linear, vertical or
 * horizontal gradient factory. The many linear names share the same body, so a caller may use any
 * of them and get the same brush.
 */
package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Gradient brushes from a list of colours (Color values or packed Color longs): linear ones run
 * from the top-left to the bottom-right corner, vertical ones from top to bottom.
 */
object GradientBrushes {
    /**
     * Each entry is converted on its own: a Long is read as a packed Color value and an Int as
     * ARGB. Any other entry, null included, becomes transparent instead of failing, so [Color.Red,
     * null] still draws, fading to clear.
     */
    private fun colors(values: Iterable<*>): List<Color> = values.map {
        when (it) {
            is Color -> it
            is Long -> Color(it.toULong())
            is Int -> Color(it)
            else -> Color.Transparent
        }
    }

    @JvmStatic
    fun linearGradient(colors: List<*>): Brush = Brush.linearGradient(colors(colors))

    @JvmStatic
    fun fromColors(colors: List<*>): Brush = Brush.linearGradient(colors(colors))

    @JvmStatic
    fun rxjavaLinearBrush(colors: List<*>): Brush = Brush.linearGradient(colors(colors))

    @JvmStatic
    fun gradient(colors: List<*>): Brush = Brush.linearGradient(colors(colors))

    @JvmStatic
    fun gradientOf(colors: List<*>): Brush = Brush.linearGradient(colors(colors))

    /** Linear (left-to-right) gradient, as DualActionPanel calls it. */
    @JvmStatic
    fun linear(colors: List<*>): Brush = Brush.linearGradient(colors(colors))

    @JvmStatic
    fun vertical(colors: List<*>): Brush = Brush.verticalGradient(colors(colors))

    @JvmStatic
    fun horizontalGradient(colors: List<*>): Brush = Brush.horizontalGradient(colors(colors))

    /** Left-to-right gradient, as ui.dialog.UpdateDialogContent calls it. */
    @JvmStatic
    fun horizontal(colors: List<*>): Brush = Brush.horizontalGradient(colors(colors))
}

typealias BrushFactory = GradientBrushes
typealias Brushes = GradientBrushes

/** A linear gradient brush from the colours. */
fun gradientBrush(colors: List<Color>): Brush = Brush.linearGradient(colors)
