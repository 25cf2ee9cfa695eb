/*
 * Lays out exactly two children. The first is measured with a_2.a(constraints, 0, 0, 0, 0, 14).
 * The reported size adds both d values and takes the larger e, and PairLayoutPlacer receives the
 * second result before the first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.belneno.android.ralberix.activity
import androidx.compose.ui.layout.e
import androidx.compose.ui.layout.d
import androidx.compose.ui.layout.L
import P.a

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

object StackedMeasurePolicy : MeasurePolicy {
    /**
     * measure unpacks Constraints to its raw Long so that h can be called with it directly.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: androidx.compose.ui.unit.Constraints): MeasureResult = h(this, measurables, constraints.value)
    fun h(scope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        // Fewer than two measurables throws IndexOutOfBoundsException, and any beyond the second
        // are ignored.
        val l0 = measurables[0]
        val l1 = measurables[1]
        val first = l0.L(
            P.a_2.a(
                constraints,
                0,
                0,
                0,
                0,
                14
            )
        )
        // The second child is measured with the first child's height fixed
        val height = first.e
        val second = l1.L(
            P.a_2.a(
                constraints,
                0,
                0,
                height,
                height,
                3
            )
        )
        // For example, d values 100 and 60 with e values 40 and 30 give a size of 160 by 40.
        return androidx.compose.ui.layout.N0(
            scope,
            second.d + first.d,
            Math.max(second.e, first.e),
            PairLayoutPlacer(second, first, 0)
        )
    }
}
