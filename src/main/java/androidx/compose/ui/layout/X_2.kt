@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.ui.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Constraints

/** Renamed Placeable; its fields d = width, e = height. */
typealias X_2 = Placeable

/** Renamed Placeable.PlacementScope. */
typealias W_2 = Placeable.PlacementScope

/** Placeable.width. */
val Placeable.d: Int
    get() = width

/** Placeable.height. */
val Placeable.e: Int
    get() = height

/** PlacementScope.place(placeable, x, y, zIndex). */
fun Placeable.PlacementScope.d(placeable: Placeable, x: Int, y: Int, zIndex: Float) = placeable.place(x, y, zIndex)

/** Measurable.measure(Constraints), the constraints passed packed. */
fun Measurable.L(constraints: Long): Placeable = measure(Constraints(constraints))

/** SubcomposeMeasureScope.subcompose(slotId, content); the content as the callers hold it. */
@Suppress("UNCHECKED_CAST")
fun SubcomposeMeasureScope.N(slotId: Any?, content: Any): List<Measurable> =
    subcompose(slotId, content as @Composable () -> Unit)

/**
 * MeasureScope.layout$default(scope, width, height, placementBlock) (the static `MeasureScope.N0`
 * of the compiled calls; alignmentLines left at their default, an empty map).
 */
@Suppress("UNCHECKED_CAST")
fun N0(scope: MeasureScope, width: Int, height: Int, placementBlock: Any): MeasureResult =
    scope.layout(width, height, emptyMap(), placementBlock as Placeable.PlacementScope.() -> Unit)
