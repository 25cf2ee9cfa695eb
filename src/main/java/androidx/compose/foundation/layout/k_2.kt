/*
 * Exposes the common Arrangement constants as static fields, and builds spaced arrangements from a
 * raw float dp value.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

/** Renamed Arrangement: fields in declaration order, [h] is spacedBy(dp). */
object k_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val b: Arrangement.Horizontal = Arrangement.End
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val f: Arrangement.HorizontalOrVertical = Arrangement.SpaceEvenly
    @JvmField val g: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween

    /**
     * The float is wrapped as Dp unchanged, so h(8f) gives spacedBy(8.dp), usable for rows and
     * columns.
     */
    @JvmStatic
    fun h(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(Dp(space))
}
