/*
 * Unpacks Compose constraints from their Long form by wrapping them in Constraints. Also aliases
 * ScaleFactor under a shorter name, with a matching builder.
 */
package layout

import androidx.compose.ui.layout.ScaleFactor
import androidx.compose.ui.unit.Constraints

/** Reads of layout constraints packed in a long (Compose's Constraints value). */
object PackedConstraints {
    @JvmStatic
    fun hasBoundedWidth(constraints: Long): Boolean = Constraints(constraints).hasBoundedWidth

    @JvmStatic
    fun minWidth(constraints: Long): Int = Constraints(constraints).minWidth

    /**
     * Returns Constraints.Infinity when the width is unbounded, so check hasBoundedWidth before
     * using the result as a size.
     */
    @JvmStatic
    fun maxWidth(constraints: Long): Int = Constraints(constraints).maxWidth

    @JvmStatic
    fun maxHeight(constraints: Long): Int = Constraints(constraints).maxHeight
}

/** Compose's scale factor, under the name the helper uses. */
typealias Scale = ScaleFactor

/** A scale factor of x and y. */
fun Scale(scaleX: Float, scaleY: Float): ScaleFactor = ScaleFactor(scaleX, scaleY)
