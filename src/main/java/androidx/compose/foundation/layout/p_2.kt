/*
 * Box bridge: one method emits a content-less Box in the caller's composition. The other returns
 * the library's internal box measure policy, which may be a cached instance.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

/** Renamed BoxKt: [a] is the content-less Box(modifier), [d] maybeCachedBoxMeasurePolicy. */
object p_2 {
    @JvmStatic
    fun a(modifier: Modifier, composer: Composer, changed: Int) {
        // The changed argument is not forwarded; runComposable passes 0.
        runComposable(composer) { Box(modifier) }
    }

    @JvmStatic
    fun d(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
