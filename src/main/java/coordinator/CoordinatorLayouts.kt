/*
 * Adapts header and content given as ComposableLambda objects to the composable lambdas
 * org.jaaksi.coordinatorlayout.CoordinatorLayout takes. Each is invoked with the current composer
 * and changed 0. All other arguments pass through in order.
 */
package coordinator

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import org.jaaksi.coordinatorlayout.f

/** The coordinator layout library's composable (the stand-in in stubs/) under a made-up name, with compiled header and content lambdas. */
object CoordinatorLayouts {
    /**
     * nestedScrollableState stays a lambda, so the library reads the scrollable state when it
     * needs it.
     */
    @Composable
    fun CoordinatorLayout(
        nestedScrollableState: () -> ScrollableState?,
        header: ComposableLambda,
        modifier: Modifier,
        state: f,
        maxCollapse: Int,
        content: ComposableLambda,
    ) = org.jaaksi.coordinatorlayout.CoordinatorLayout(
        nestedScrollableState, { header.invoke(currentComposer, 0) }, modifier, state, maxCollapse,
    ) { content.invoke(currentComposer, 0) }
}
