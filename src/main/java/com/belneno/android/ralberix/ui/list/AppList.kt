/*
 * One paged LazyColumn, PagedListBody, and several entry points that all feed into it. The
 * twenty-argument ItemList takes a composer, two $changed masks and a $default bitmask, turns each
 * defaulted or null slot into a concrete value, and runs the body. AppList forwards to that
 * ItemList unchanged. PagedItemList always defaults the slots it lacks and maps its own mask bits
 * onto ItemList's: its 0x40 (modifier, argument 6) becomes 0x800 (argument 11). The two generic
 * overloads call the body directly. EmptyListMessage is a separate scrollable empty state.
 */
@file:JvmName("AppListKt")

package com.belneno.android.ralberix.ui.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import state.LoadState

/**
 * The paged list: a LazyColumn of header, items (or the empty state), footer and the load-state
 * row (LazyListContent), loading the next page when the last items show (LoadMoreEffect).
 */
@Composable
private fun PagedListBody(
    items: List<Any>,
    loadState: LoadState,
    hasMore: Boolean,
    onLoadMore: suspend () -> Unit,
    onRetry: () -> Unit,
    errorMessage: String,
    itemRenderer: ComposableLambda,
    headerContent: ((Composer, Int) -> Unit)?,
    footerContent: ((Composer, Int) -> Unit)?,
    emptyContent: ((Composer, Int) -> Unit)?,
    noMoreContent: ((Composer, Int) -> Unit)?,
    modifier: Modifier,
    listState: LazyListState,
    showHint: Boolean,
    emptyMessage: String,
    showLoading: Boolean,
) {
    // The effect is keyed on the list state, hasMore and loadState. A change to any of them
    // cancels the running effect and starts a new one, so LoadMoreEffect works with current values
    // and the end of one load can lead to the next page.
    LaunchedEffect(listState, hasMore, loadState) {
        LoadMoreEffect(listState, hasMore, loadState, onLoadMore)
    }
    // Rebuilt on every recomposition of this body from the resolved slots. It is then invoked with
    // LazyColumn's LazyListScope as its receiver.
    val content = LazyListContent(
        items, loadState, headerContent, emptyContent, emptyMessage, itemRenderer, footerContent,
        errorMessage, onRetry, noMoreContent, showHint, showLoading,
    )
    LazyColumn(modifier, listState) { content.invoke(this) }
}

/**
 * The paged list as compiled callers call it (ItemList / PagingList): sixteen parameters, the
 * composer, $changed, $changed1 and $default (bit i: parameter i left at its default).
 */
fun ItemList(
    items: List<*>,
    loadState: LoadState,
    hasMore: Boolean,
    onLoadMore: suspend () -> Unit,
    onRetry: Function0<*>?,
    errorMessage: String?,
    itemRenderer: ComposableLambda,
    headerContent: Function2<*, *, *>?,
    footerContent: Function2<*, *, *>?,
    emptyContent: Function2<*, *, *>?,
    noMoreContent: Function2<*, *, *>?,
    modifier: Modifier?,
    listState: LazyListState?,
    showHint: Boolean,
    emptyMessage: String?,
    showLoading: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = runComposable(composer) {
    // Bit i of default marks argument i, counted from 0, as omitted: 0x10 is onRetry (4), 0x20
    // errorMessage (5), 0x80 headerContent (7) and so on up to 0x8000 showLoading (15). Either a
    // set bit or a null value selects the fallback, so default 0x20 with errorMessage "x" still
    // shows 加载失败. Header and footer fall back to shared empty lambdas, not null. The empty and
    // no-more slots become null only when their bit is set; otherwise they are passed on exactly
    // as given, including null.
    @Suppress("UNCHECKED_CAST")
    PagedListBody(
        items as List<Any>,
        loadState,
        hasMore,
        onLoadMore,
        if (default and 0x10 != 0 || onRetry == null) ({}) else ({ onRetry.invoke(); Unit }),
        if (default and 0x20 != 0 || errorMessage == null) "加载失败" else errorMessage,
        itemRenderer,
        if (default and 0x80 != 0 || headerContent == null) EmptyComposableLambda.contentZero as (Composer, Int) -> Unit else headerContent as (Composer, Int) -> Unit,
        if (default and 0x100 != 0 || footerContent == null) EmptyComposableLambda.contentOne as (Composer, Int) -> Unit else footerContent as (Composer, Int) -> Unit,
        if (default and 0x200 != 0) null else emptyContent as ((Composer, Int) -> Unit)?,
        if (default and 0x400 != 0) null else noMoreContent as ((Composer, Int) -> Unit)?,
        if (default and 0x800 != 0 || modifier == null) Modifier else modifier,
        if (default and 0x1000 != 0 || listState == null) rememberLazyListState() else listState,
        if (default and 0x2000 != 0) true else showHint,
        if (default and 0x4000 != 0 || emptyMessage == null) "暂无更多，看看其他的吧" else emptyMessage,
        if (default and 0x8000 != 0) true else showLoading,
    )
}

/** The paged list with an item composable by index (PageComponents' lists). */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> ItemList(
    items: List<T>,
    loadState: LoadState,
    hasMore: Boolean,
    onLoadMore: () -> Unit,
    itemContent: @Composable (Int) -> Unit,
    headerContent: @Composable () -> Unit = {},
    emptyContent: @Composable () -> Unit = {},
    footerContent: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
    lazyListState: LazyListState = rememberLazyListState(),
) {
    // LazyListContent hands the renderer each element of the list it receives. This overload
    // passes the indices 0 to n-1 instead of the items, so each element is an Int that the lambda
    // passes to itemContent. Three items give [0, 1, 2].
    val renderer: @Composable (Any?) -> Unit = { index -> itemContent(index as Int) }
    // This overload fixes retry to a no-op and the error text to 加载失败. It omits the no-more row,
    // turns the hint and loading row on, and uses the standard empty message. onLoadMore is
    // wrapped in a suspend lambda that calls it and returns. The @Composable slot lambdas are cast
    // to their (Composer, Int) form.
    PagedListBody(
        items.indices.toList(), loadState, hasMore, { onLoadMore() }, {}, "加载失败",
        renderer as ComposableLambda, // already wrapped by the compiler; wrapping it again fails the runtime's Function3 cast
        headerContent as (Composer, Int) -> Unit,
        footerContent as (Composer, Int) -> Unit,
        emptyContent as (Composer, Int) -> Unit,
        null, modifier, lazyListState, true, "暂无更多，看看其他的吧", true,
    )
}

/** The paged list with an item composable by item (ShopManageScreens' store list). */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> ItemList(
    items: List<T>,
    loadState: LoadState,
    hasMore: Boolean,
    loadMoreData: (Any) -> Unit,
    onRetry: () -> Unit,
    emptyText: String,
    itemContent: @Composable (T) -> Unit,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
) {
    // The items are passed through unchanged, so the renderer receives each element and hands it
    // to itemContent as T.
    val renderer: @Composable (Any?) -> Unit = { item -> itemContent(item as T) }
    // Each next-page request calls loadMoreData with Unit. Header and footer use the shared empty
    // lambdas, there is no empty-content or no-more slot, and emptyText becomes the empty-list
    // message.
    PagedListBody(
        items as List<Any>, loadState, hasMore, { loadMoreData(Unit) }, onRetry, "加载失败",
        renderer as ComposableLambda, // already wrapped by the compiler
        EmptyComposableLambda.contentZero as (Composer, Int) -> Unit,
        EmptyComposableLambda.contentOne as (Composer, Int) -> Unit,
        null, null, modifier, state, true, emptyText, true,
    )
}

/**
 * The empty state of a list that keeps its scroll state: [text] centred in a LazyColumn on
 * [state]; compiled form (bit 1 of $default: text, bit 2: modifier).
 */
fun EmptyListMessage(
    state: LazyListState,
    text: String?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    default: Int,
) = runComposable(composer) {
    // Bit 2 of default marks text (argument 1) as omitted. A set bit or a null text gives 暂无数据.
    val message = if (default and 2 != 0 || text == null) "暂无数据" else text
    // Bit 4 marks the modifier (argument 2) as omitted. A set bit or a null modifier gives
    // fillMaxSize.
    LazyColumn(if (default and 4 != 0 || modifier == null) Modifier.fillMaxSize() else modifier, state) {
        // The message sits in a single LazyColumn item, so the caller's LazyListState stays
        // attached to a scrollable list even when there is nothing to show.
        item {
            Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text(message, color = Color(0xFF999999), fontSize = 14.sp, textAlign = TextAlign.Center)
            }
        }
    }
}

/**
 * The paged list with an item renderer only (PagedItemList), compiled form: items, load state,
 * hasMore, the load-more suspend lambda, retry, item renderer, modifier, list state and the
 * empty-list text, then the composer, $changed and $default (bit 4 retry, 6 modifier, 7 list
 * state, 8 text). Runs [ItemList] with the other slots at their defaults.
 */
fun PagedItemList(
    items: List<*>,
    loadState: LoadState,
    hasMore: Boolean,
    onLoadMore: suspend () -> Unit,
    onRetry: Function0<*>?,
    itemRenderer: ComposableLambda,
    modifier: Modifier?,
    listState: LazyListState?,
    emptyMessage: String?,
    composer: Composer,
    changed: Int,
    default: Int,
) = ItemList(
    items, loadState, hasMore, onLoadMore, onRetry, null, itemRenderer, null, null, null, null,
    modifier, listState, true, emptyMessage, true, composer, changed, 0,
    0x20 or 0x80 or 0x100 or 0x200 or 0x400 or 0x2000 or 0x8000 or
        (if (default and 0x10 != 0) 0x10 else 0) or
        (if (default and 0x40 != 0) 0x800 else 0) or
        (if (default and 0x80 != 0) 0x1000 else 0) or
        (if (default and 0x100 != 0) 0x4000 else 0),
)

/** [ItemList] under the name its Java callers use (OrderListContent: AppListKt.AppList). */
fun AppList(
    items: List<*>,
    loadState: LoadState,
    hasMore: Boolean,
    onLoadMore: suspend () -> Unit,
    onRetry: Function0<*>?,
    errorMessage: String?,
    itemRenderer: ComposableLambda,
    headerContent: Function2<*, *, *>?,
    footerContent: Function2<*, *, *>?,
    emptyContent: Function2<*, *, *>?,
    noMoreContent: Function2<*, *, *>?,
    modifier: Modifier?,
    listState: LazyListState?,
    showHint: Boolean,
    emptyMessage: String?,
    showLoading: Boolean,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) = ItemList(
    items, loadState, hasMore, onLoadMore, onRetry, errorMessage, itemRenderer, headerContent, footerContent,
    emptyContent, noMoreContent, modifier, listState, showHint, emptyMessage, showLoading, composer, changed,
    changed1, default,
)
