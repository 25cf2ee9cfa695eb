/*
 * Gives callers one named entry point for a diagonal linear gradient with the listed colours
 * spread evenly.
 */
package app.util

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Compose's Brush.linearGradient with its defaults (start top-left, end bottom-right). */
object GradientBrushes {
    @JvmStatic
    fun linearGradient(colors: List<Color>): Brush = Brush.linearGradient(colors)
}
