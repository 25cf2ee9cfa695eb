/*
 * Maps several screen-specific paged-list signatures onto one private entry point, RendererList,
 * which forwards everything to PagedItemList together with the current composer. The public
 * variants differ only in how they fill the shared slots. PagingList inverts noMore and drops
 * retry, and PullUpList wraps a plain composable renderer. PagedItemList passes fixed defaults,
 * and RefreshablePagedList passes its refresh callback as the retry. An unset empty-list text
 * travels as null, which RendererList turns into the default bit.
 */
package com.belneno.android.ralberix.ui.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import state.LoadState

// The paged list (AppListKt.ItemList) under the names and forms the Kotlin screens call it by.

/**
 * The paged list in the form shared by the screens below: items, load state, hasMore, the
 * load-more suspend lambda, retry, the item renderer (a composable lambda taking the item),
 * modifier, list state and the empty-list text (null: the list's default text).
 */
@Composable
private fun RendererList(
    items: List<*>,
    loadState: LoadState,
    hasMore: Boolean,
    onLoadMore: suspend () -> Unit,
    onRetry: Function0<*>?,
    itemRenderer: ComposableLambda,
    modifier: Modifier,
    listState: LazyListState,
    emptyMessage: String?,
) {
    // $default bit 8: the empty-list text left at its default.
    PagedItemList(
        items, loadState, hasMore, onLoadMore, onRetry, itemRenderer, modifier, listState, emptyMessage,
        currentComposer, 0, if (emptyMessage == null) 0x100 else 0,
    )
}

/**
 * The station list of the location page (LocationActivity): [itemContent] draws each item; the
 * list loads the next page through [onLoadMore] while more pages exist ([noMore] false).
 */
@Composable
fun <T> PagingList(
    items: List<T>,
    loadState: LoadState,
    noMore: Boolean,
    onLoadMore: () -> Unit,
    itemContent: @Composable (T) -> Unit,
    listState: LazyListState = rememberLazyListState(),
) {
    // Items reach the renderer as Any? and are cast back to T before itemContent sees them.
    @Suppress("UNCHECKED_CAST")
    val renderer: @Composable (Any?) -> Unit = { item -> itemContent(item as T) }
    // noMore is inverted, so noMore true passes hasMore false; the plain onLoadMore is wrapped in
    // a suspend lambda, the retry is null and the empty text is left at its default.
    RendererList(
        items, loadState, !noMore, { onLoadMore() }, null,
        renderer as ComposableLambda, Modifier, listState, null, // already wrapped by the compiler: wrapping it again fails the runtime's Function3 cast
    )
}

/**
 * The pull-up list of the profit page (ProfitContentLambda): items drawn by [itemContent], the
 * next page loaded by [onLoadMore] while [hasMore], a failed load retried by [onRetry].
 */
@Composable
fun PullUpList(
    items: List<*>,
    loadState: LoadState,
    hasMore: Boolean,
    onLoadMore: suspend () -> Unit,
    onRetry: () -> Unit,
    itemContent: @Composable (Any?) -> Unit,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    emptyMessage: String? = null,
) {
    // A renderer that already is a ComposableLambda is passed through as it is; any other
    // composable lambda is first wrapped with rememberComposableLambda.
    RendererList(
        items, loadState, hasMore, onLoadMore, onRetry,
        itemContent as? ComposableLambda ?: rememberComposableLambda(-1803405084, true, itemContent), modifier, listState, emptyMessage,
    )
}

/**
 * The paged list with an item renderer (ScreenComposable: the platform store list and the
 * merchant's store list). Only the normal layout order is drawn: every caller passes
 * [reverseLayout] false.
 */
@Composable
fun ListStatesKt.PagedItemList(
    items: List<*>,
    loadState: LoadState,
    hasMore: Boolean,
    onLoadMore: suspend () -> Unit,
    content: ComposableLambda,
    state: LazyListState = rememberLazyListState(),
    @Suppress("UNUSED_PARAMETER") reverseLayout: Boolean = false,
) {
    // This variant passes no retry, the plain Modifier and the default empty text; only the items,
    // load state, hasMore, the loader and the renderer come from the caller.
    RendererList(items, loadState, hasMore, onLoadMore, null, content, Modifier, state, null)
}

/**
 * The order list that can be loaded again from its first page (ScreenComposable: the order
 * tab): [onRefresh] is the retry of a failed load.
 */
@Composable
fun ListStatesKt.RefreshablePagedList(
    items: List<*>,
    loadState: LoadState,
    hasMore: Boolean,
    onLoadMore: suspend () -> Unit,
    onRefresh: () -> Unit,
    itemRenderer: ComposableLambda,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
    emptyMessage: String? = null,
) {
    RendererList(items, loadState, hasMore, onLoadMore, onRefresh, itemRenderer, modifier, listState, emptyMessage)
}

/** [ListStatesKt.ErrorContent] run by a compiled caller with its composer (OrderRowContent; a null title shows none). */
fun ListStatesKt.ErrorContent(title: String?, onRetry: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) { ErrorContent(title ?: "", onRetry) }
