// Stand-in for the Compose coordinator layout library org.jaaksi.coordinatorlayout (not served by Maven
// Central): the layout itself. The header sits above the content; scrolling the content up first
// collapses the header by up to maxCollapse pixels (state f), and scrolling down past the content's
// top brings it back.
package org.jaaksi.coordinatorlayout

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

@Composable
fun CoordinatorLayout(
    nestedScrollableState: () -> ScrollableState?,
    header: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    state: f,
    maxCollapse: Int,
    content: @Composable () -> Unit,
) {
    SideEffect { state.a(maxCollapse.toFloat()) }
    val connection = remember(state) {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                if (available.y < 0) Offset(0f, state.d.dispatchRawDelta(available.y)) else Offset.Zero

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                if (available.y > 0) Offset(0f, state.d.dispatchRawDelta(available.y)) else Offset.Zero
        }
    }
    Layout({ Box { header() }; Box { content() } }, modifier.nestedScroll(connection)) { measurables, constraints ->
        val loose = constraints.copy(minHeight = 0)
        val headerPlaceable = measurables[0].measure(loose.copy(maxHeight = Constraints.Infinity))
        val offset = state.a.c().toInt()
        val bodyHeight = if (constraints.hasBoundedHeight) {
            (constraints.maxHeight - headerPlaceable.height + offset).coerceAtLeast(0)
        } else {
            Constraints.Infinity
        }
        val body = measurables[1].measure(loose.copy(maxHeight = bodyHeight))
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else headerPlaceable.height + body.height
        layout(constraints.maxWidth, height, placementBlock = d_2(state, headerPlaceable, body, headerPlaceable.height))
    }
}
