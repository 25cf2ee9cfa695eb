/*
 * Forwards a paged list to the app's ItemList with an explicit composer. The item composable is
 * wrapped as a ComposableLambda only if it is not one already. The default mask 0x80 | 0x100 |
 * 0x200 | 0x400 marks four of ItemList's parameters as defaults, while the nulls fill their
 * argument positions.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import state.LoadState

/**
 * The paged list under the parameter names pagedList (ShopComposables.kt) gives it: items,
 * load state, has-more flag, load-more and retry actions, error text, the item composable, then
 * modifier, list state, empty text and whether the loading footer shows. It is the app's paged
 * list (ui.list ItemList, compiled form) with no header, footer or empty/no-more slots.
 */
@Composable
internal fun ItemList(
    items: List<Any?>,
    loadState: LoadState,
    hasMore: Boolean,
    onLoadMore: (Any?) -> Unit,
    onRetry: () -> Unit,
    errorMessage: String,
    itemContent: @Composable (Any?) -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
    emptyText: String,
    showFooter: Boolean = true,
) {
    // A lambda literal comes already wrapped by the compiler: wrapping it again fails the runtime's Function3 cast.
    val renderer = itemContent as? ComposableLambda ?: rememberComposableLambda(-1803405083, true, itemContent)
    // changed is 0 and default is 0x780 (the four bits or-ed together); the true before emptyText
    // is a fixed argument that this wrapper gives callers no way to change.
    com.belneno.android.ralberix.ui.list.ItemList(
        // The load-more action comes as the suspend block it is (LoadMoreSuspendLambda), called with no argument.
        items, loadState, hasMore, onLoadMore as suspend () -> Unit, onRetry, errorMessage, renderer,
        null, null, null, null, modifier, lazyListState, true, emptyText, showFooter,
        currentComposer, 0, 0, 0x80 or 0x100 or 0x200 or 0x400,
    )
}
