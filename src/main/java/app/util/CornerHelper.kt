/*
 * Makes a RoundedCornerShape from any Number radius by converting it to Float dp, so both Int and
 * Double radii work.
 */
package app.util

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Rounded-corner shapes with a radius in dp. */
object CornerHelper {
    @JvmStatic
    fun roundedCorner(radius: Number): RoundedCornerShape = RoundedCornerShape(radius.toFloat().dp)
}
