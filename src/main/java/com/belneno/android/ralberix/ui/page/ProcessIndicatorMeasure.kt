/*
 * Measure policy for a SubcomposeLayout. It subcomposes SubcomposeListContent with the loading
 * flag and a PageInfo built from the incoming constraints. Each resulting measurable is measured
 * with those same constraints. It reports a layout sized to the maximum width and height and
 * places the children through PlaceChildrenLayoutBlock.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import paging.PageInfo

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import com.belneno.android.ralberix.activity.PlaceChildrenLayoutBlock

class ProcessIndicatorMeasure(val loading: Boolean) :
    Function2<SubcomposeMeasureScope, Constraints, MeasureResult> {

    override fun invoke(subcomposeMeasureScope: SubcomposeMeasureScope, constraints: Constraints): MeasureResult {
        // The fixed slot key lets subcompose reuse the same composition on every measure pass.
        return subcomposeMeasureScope.subcompose("ProcessIndicator") {
            (SubcomposeListContent(subcomposeMeasureScope, PageInfo(constraints), loading) as (Composer, Int) -> Unit)(currentComposer, 0)
        }.map { measurable ->
            measurable.measure(constraints)
        }.let {
            // The placeables are copied into a new ArrayList before being handed to the placement
            // block.
            placeables: List<Placeable> ->
            subcomposeMeasureScope.layout(
                constraints.maxWidth,
                constraints.maxHeight,
                placementBlock = PlaceChildrenLayoutBlock(ArrayList(placeables))
            )
        }
    }
}
