/*
 * Layout policy for exactly two children: the e value of the first child's result feeds the
 * constraints built for the second, and both results set the reported size and go, second one
 * first, to PairLayoutPlacer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belneno.android.ralberix.common
import androidx.compose.ui.layout.e
import androidx.compose.ui.layout.d
import androidx.compose.ui.layout.L
import P.a

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import com.belneno.android.ralberix.activity.PairLayoutPlacer

// Measures two children side by side: the second one at the first one's height.
// The widths are summed and the larger height is used.
object RowMeasurePolicy : MeasurePolicy {
    /**
     * Unwraps constraints to its raw Long so the scope override and direct callers share one path.
     */
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: androidx.compose.ui.unit.Constraints): MeasureResult =
        measure(this, measurables, constraints.value)

    fun measure(
        scope: androidx.compose.ui.layout.MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult {
        // Fixed indexes 0 and 1 mean fewer than two measurables throws IndexOutOfBoundsException
        // and any beyond the second are ignored.
        val pa1 = measurables[0].L(P.a_2.a(constraints, 0, 0, 0, 0, 14))
        val i = pa1.e
        val pa = measurables[1].L(P.a_2.a(constraints, 0, 0, i, i, 3))
        return androidx.compose.ui.layout.N0(
            scope,
            pa1.d + pa.d,
            pa1.e.coerceAtLeast(pa.e),
            PairLayoutPlacer(pa, pa1, 1)
        )
    }
}
