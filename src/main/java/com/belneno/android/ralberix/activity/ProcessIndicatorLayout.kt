/*
 * Serves as the measure policy of a SubcomposeLayout. On each measure pass it subcomposes one slot
 * built from the three flags. It measures every resulting child with the incoming constraints and
 * reports a layout filling the maximum width and height.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

class ProcessIndicatorLayout(private val showProgress : Boolean, private val animated : Boolean, private val enabled: Boolean
) : Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {
    override fun invoke(
        scope: SubcomposeMeasureScope,
        constraints: Constraints
    ): MeasureResult {
        return scope.run {
            val loadingMeasurable = subcompose("ProcessIndicator") {
                SubcomposeContentAction(this,constraints,showProgress,animated,enabled).invoke(androidx.compose.runtime.currentComposer, 0)
            }
            // Children receive the parent's constraints unchanged, so each may be as large as the
            // whole layout.
            val placeables = loadingMeasurable.map { it.measure(constraints) }
            layout(constraints.maxWidth, constraints.maxHeight, emptyMap(),
                PlaceChildrenLayoutBlock(ArrayList(placeables))
            )
        }
    }
}
