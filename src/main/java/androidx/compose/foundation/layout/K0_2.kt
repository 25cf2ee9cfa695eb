/*
 * Gives a non-composable caller a row measure policy by invoking a composable lambda with the
 * supplied composer. The suppressions reach the library's internal rowMeasurePolicy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Renamed RowKt: [a] is rowMeasurePolicy(arrangement, alignment), run with the caller's composer. */
object K0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical,
          composer: Composer, changed: Int): MeasurePolicy {
        val body: @Composable () -> MeasurePolicy = { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
        // The cast exposes the lambda's (Composer, Int) calling shape. changed is not forwarded,
        // and 0 is passed instead.
        return (body as (Composer, Int) -> MeasurePolicy)(composer, 0)
    }
}
