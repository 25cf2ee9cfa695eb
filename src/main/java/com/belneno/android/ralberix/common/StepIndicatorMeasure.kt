/*
 * Subcompose measure lambda that builds StepIndicatorContent, subcomposes it under the
 * "stepIndicator" slot, calls L with the same raw constraints on every returned child and hands
 * the results to PlaceChildrenLayoutBlock.
 */
package com.belneno.android.ralberix.common
import androidx.compose.ui.layout.N
import androidx.compose.ui.layout.e
import androidx.compose.ui.layout.d
import androidx.compose.ui.layout.L
import P.g
import P.h
import P.a

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import com.belneno.android.ralberix.activity.PlaceChildrenLayoutBlock

// Subcomposes the step indicator and measures every child with the incoming constraints.
class StepIndicatorMeasure(
    private val stepCount: Int,
    private val completed: Boolean,
) : (SubcomposeMeasureScope, P.a_2) -> Any {
    override fun invoke(scope: SubcomposeMeasureScope, constraints: P.a_2): Any {
        val content = StepIndicatorContent(stepCount, completed, constraints)
        val measured = (scope.N(
            "stepIndicator",
            androidx.compose.runtime.internal.f(content, -109979632, true)
        ) as Iterable<Measurable>).map { it.L(constraints.a) }
        // The reported size is taken from P.a_2.h and P.a_2.g of the constraints alone, not from
        // the children's results.
        return androidx.compose.ui.layout.N0(
            scope,
            P.a_2.h(constraints.a),
            P.a_2.g(constraints.a),
            PlaceChildrenLayoutBlock(measured, 1)
        )
    }
}
