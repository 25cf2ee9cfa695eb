/*
 * Gives Java callers the maximum height of a Constraints value that reaches them as a plain
 * object.
 */
package measure

import androidx.compose.ui.unit.Constraints

/**
 * The shrunk constraints helper SubcomposeContentAction calls from Java: the layout's maximum
 * height in px, read from the boxed Constraints the Java side holds.
 */
object DpOffsetLayer {
    /**
     * Anything but a Constraints throws ClassCastException; an unbounded height comes back as
     * Constraints.Infinity.
     */
    @JvmStatic
    fun getDpInt(constraints: Any): Int = (constraints as Constraints).maxHeight
}
