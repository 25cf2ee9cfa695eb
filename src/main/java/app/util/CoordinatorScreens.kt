/*
 * Passes a call that supplies a Composer to coordinator.CoordinatorLayouts.CoordinatorLayout,
 * running it inside runComposable so the layout joins the caller's composition.
 */
package app.util

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import org.jaaksi.coordinatorlayout.f

/**
 * The coordinator layout library's composable (the stand-in in stubs/) under a made-up name, as its
 * compiled callers call it: an explicit composer and $changed int.
 */
object CoordinatorScreens {
    @Suppress("UNCHECKED_CAST")
    fun CoordinatorLayout(
        nestedScrollableState: Function0<*>,
        header: ComposableLambda,
        modifier: Modifier,
        state: f,
        maxCollapse: Int,
        content: ComposableLambda,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // The nested-scroll provider arrives untyped and is cast to a function that returns a
        // nullable ScrollableState. The header and content lambdas pass through unchanged.
        coordinator.CoordinatorLayouts.CoordinatorLayout(
            nestedScrollableState as () -> ScrollableState?, header, modifier, state, maxCollapse, content,
        )
    }
}
