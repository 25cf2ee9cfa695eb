/*
 * Gives a non-composable caller a column measure policy by invoking a composable lambda with the
 * supplied composer. The suppressions reach the library's internal columnMeasurePolicy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Renamed ColumnKt: [a] is columnMeasurePolicy(arrangement, alignment), run with the caller's composer. */
object y_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal,
          composer: Composer, changed: Int): MeasurePolicy {
        val body: @Composable () -> MeasurePolicy = { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
        // The cast exposes the (Composer, Int) calling shape. changed is not forwarded, and 0 is
        // passed instead.
        return (body as (Composer, Int) -> MeasurePolicy)(composer, 0)
    }
}
