/*
 * Emits a HorizontalPager from a flat argument list plus a default mask. Bit n of the mask stands
 * for parameter n of the full list: 0x2 is the modifier, 0x4 the content padding, and so on up to
 * 0x1000 for the snap position. A null nullable argument falls back to the same default as its set
 * bit. Page content arrives untyped and is converted once to its four-argument compiled form. Each
 * page then invokes it with the pager scope, the page index, the current composer and 0. changed
 * and changed1 are not forwarded.
 */
package androidx.compose.foundation.pager
import app.util.compiledForm

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp

/**
 * Renamed PagerKt: [a] is HorizontalPager as compiled against a newer foundation (15 parameters:
 * overscrollEffect at index 13, pageContent at 14). foundation 1.7.7 has no overscrollEffect, so
 * that argument is not passed on; the $default bits follow the 15-parameter list.
 */
object w_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        state: PagerState, modifier: Modifier?, contentPadding: PaddingValues?, pageSize: PageSize?,
        beyondViewportPageCount: Int, pageSpacing: Float, verticalAlignment: Alignment.Vertical?,
        flingBehavior: TargetedFlingBehavior?, userScrollEnabled: Boolean, reverseLayout: Boolean,
        key: Function1<Int, Any>?, pageNestedScrollConnection: NestedScrollConnection?,
        snapPosition: SnapPosition?, overscrollEffect: Any?, pageContent: Any,
        composer: Composer, changed: Int, changed1: Int, default: Int
    ) {
        // Converted outside the composable lambda, so every recomposition and every page reuse the
        // same function object.
        val content = pageContent.compiledForm<Function4<Any?, Any?, Any?, Any?, Any?>>()
        runComposable(composer) {
            // For example, default 0x24 yields zero content padding and 0.dp spacing, and passes
            // the other arguments through. Fling behavior and nested-scroll connection are built
            // from the state when their bit is set or the argument is null. Those defaults depend
            // on the state and are created here, inside composition.
            HorizontalPager(
                state,
                if (default and 0x2 != 0) Modifier else modifier ?: Modifier,
                if (default and 0x4 != 0) PaddingValues(Dp(0f)) else contentPadding ?: PaddingValues(Dp(0f)),
                if (default and 0x8 != 0) PageSize.Fill else pageSize ?: PageSize.Fill,
                if (default and 0x10 != 0) PagerDefaults.BeyondViewportPageCount else beyondViewportPageCount,
                if (default and 0x20 != 0) Dp(0f) else Dp(pageSpacing),
                if (default and 0x40 != 0) Alignment.CenterVertically else verticalAlignment ?: Alignment.CenterVertically,
                if (default and 0x80 != 0 || flingBehavior == null) PagerDefaults.flingBehavior(state) else flingBehavior,
                if (default and 0x100 != 0) true else userScrollEnabled,
                if (default and 0x200 != 0) false else reverseLayout,
                if (default and 0x400 != 0) null else key,
                if (default and 0x800 != 0 || pageNestedScrollConnection == null)
                    PagerDefaults.pageNestedScrollConnection(state, Orientation.Horizontal) else pageNestedScrollConnection,
                if (default and 0x1000 != 0) SnapPosition.Start else snapPosition ?: SnapPosition.Start
            ) { page -> content.invoke(this, page, currentComposer, 0) }
        }
    }
}
