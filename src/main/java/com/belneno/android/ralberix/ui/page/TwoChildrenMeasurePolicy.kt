/*
 * Measures exactly two children side by side. The second child's height bounds are both set to the
 * first child's e. The layout width is the sum of both d values, the height is the larger e, and
 * PairLayoutPlacer receives both measured children.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.ui.layout.e
import androidx.compose.ui.layout.d
import androidx.compose.ui.layout.L
import P.a

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import com.belneno.android.ralberix.activity.PairLayoutPlacer

object TwoChildrenMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: androidx.compose.ui.unit.Constraints): MeasureResult = h(this, measurables, constraints.a)

    fun h(measureScope: MeasureScope, measurables: List<Measurable>, constraints: Long): MeasureResult {
        // Fewer than two measurables throw IndexOutOfBoundsException; any beyond the second are
        // never measured.
        val measurable = measurables[0]
        val measurable2 = measurables[1]
        val placeable = measurable.L(P.a_2.a(constraints, 0, 0, 0, 0, 14))
        // 第二个子项的高度固定为第一个子项的高度
        val measureResult =
            measurable2.L(P.a_2.a(constraints, 0, 0, placeable.e, placeable.e, 3))
        val width = placeable.d + measureResult.d
        val height = placeable.e.coerceAtLeast(measureResult.e)
        return androidx.compose.ui.layout.N0(measureScope, width, height, PairLayoutPlacer(measureResult, placeable, 2))
    }
}
