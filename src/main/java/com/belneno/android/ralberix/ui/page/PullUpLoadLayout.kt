/*
 * Wraps a list in a Box with a nested-scroll listener that asks for more items when part of an
 * upward drag is left over after the list has scrolled. While loading, a spinner overlays the
 * bottom. The listener is created once and reads the latest arguments through updated-state
 * holders.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

/**
 * A pull-up-to-load frame around a scrolling list ([content]): an upward drag that the list can no
 * longer consume (its end is reached) calls [onLoadMore], unless a load is running ([isLoading]),
 * during which a progress indicator shows at the bottom.
 */
@Composable
fun PullUpLoadLayout(
    isLoading: Boolean,
    onLoadMore: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberUpdatedState lets the connection, which is created only once, see the current
    // isLoading and onLoadMore without being rebuilt.
    val loading = rememberUpdatedState(isLoading)
    val loadMore = rememberUpdatedState(onLoadMore)
    val connection = remember {
        object : NestedScrollConnection {
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // A negative available.y is scroll toward the end that the list could not use.
                // This fires on every such scroll event, so onLoadMore can run several times
                // before the caller sets isLoading. Returning Offset.Zero consumes nothing.
                if (available.y < 0f && !loading.value) loadMore.value()
                return Offset.Zero
            }
        }
    }
    Box(modifier.nestedScroll(connection)) {
        content()
        // The indicator overlays the bottom of the list instead of adding space, because both
        // children share the Box.
        if (isLoading) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .padding(12.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator()
            }
        }
    }
}
