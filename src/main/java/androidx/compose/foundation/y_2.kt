/*
 * Adapts Modifier.border for callers that pass the width as a dp float and the color as a packed
 * long, and returns the chained modifier.
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Renamed BorderKt: [a] is border(width, color, shape) with dp float and packed color. */
object y_2 {
    @JvmStatic
    fun a(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier =
        modifier.border(Dp(width), packedColor(color), shape)
}
