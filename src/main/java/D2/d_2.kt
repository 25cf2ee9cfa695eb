/*
 * Builds gradient brushes from a list of evenly spread colors: l runs top to bottom and r runs
 * left to right, across the whole drawn area.
 */
package D2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Compose's Brush.Companion under its compiled name: `l` is verticalGradient, `r` horizontalGradient (defaults). */
object d_2 {
    @JvmStatic
    fun l(colors: List<Color>): Brush = Brush.verticalGradient(colors)

    @JvmStatic
    fun r(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
}
