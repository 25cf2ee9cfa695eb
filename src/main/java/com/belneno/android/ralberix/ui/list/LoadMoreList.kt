/*
 * Adapts a typed, possibly null list to ItemList by handing it the item positions and looking each
 * item up again when its row is drawn.
 */
package com.belneno.android.ralberix.ui.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch
import state.LoadState

/**
 * The paged list of the withdraw page (ExtractActivity.RenderOrderList): [items] (none while null)
 * drawn by [itemContent] with each item's index, in the shared paged list (ItemList) on
 * [lazyListState]; reaching the end runs [loadMoreData] in the composition's scope, a failed page
 * offers [onRetry], an empty list shows [emptyText].
 */
@Composable
fun <T> LoadMoreList(
    items: List<T>?,
    loadState: LoadState,
    hasMore: Boolean,
    loadMoreData: suspend () -> Unit,
    onRetry: (() -> Unit)?,
    emptyText: String,
    itemContent: @Composable (Int, T) -> Unit,
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
) {
    // The load-more lambda ignores its argument, launches loadMoreData in this scope and returns
    // at once; the launched job is cancelled when this composable leaves the composition.
    val scope = rememberCoroutineScope()
    // The indices and the lookups below use this same list: for items [a, b, c], ItemList gets [0,
    // 1, 2] and row 1 draws itemContent(1, b).
    val list = items.orEmpty()
    ItemList(
        items = list.indices.toList(),
        loadState = loadState,
        hasMore = hasMore,
        loadMoreData = { _: Any -> scope.launch { loadMoreData() } },
        onRetry = { onRetry?.invoke() },
        emptyText = emptyText,
        itemContent = { index: Int -> itemContent(index, list[index]) },
        modifier = modifier,
        state = lazyListState,
    )
}
