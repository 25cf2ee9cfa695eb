/*
 * Gives the paged list screen of a BaseListViewModel to callers that pass their composer
 * explicitly. It is offered both as a static member and as a ListStatesKt extension that forwards
 * to that member. The screen collects the view model's state flow and feeds its items, load state
 * and hasMore into the twenty-argument ItemList, so every new state the flow emits recomposes the
 * list.
 */
package com.belneno.android.ralberix.ui.list

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.viewmodel.BaseListViewModel

/**
 * The paged list screen of a [BaseListViewModel] (compiled ListStatesKt.ListScreen; Java callers
 * call it here, Kotlin callers through the ListStatesKt extension below).
 */
object ListScreens {
    /**
     * The paged list of [viewModel], run by a compiled caller with its composer (the invite lists,
     * the shop-mode list; ListScreenLambda restarts it): the view model's items drawn by
     * [itemContent], [loadPage] (a suspend block that loads the next page through the view model)
     * run when the end of the list shows, [onRetry] after a failed load, [emptyText] for an empty
     * list, optional [header] and [footer] rows, [modifier], [listState], and [showHint] for the
     * end-of-list hint.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ListScreen(
        viewModel: BaseListViewModel,
        loadPage: Any,
        onRetry: Function0<*>?,
        emptyText: String?,
        itemContent: ComposableLambda,
        header: ComposableLambda?,
        footer: ComposableLambda?,
        modifier: Modifier?,
        listState: LazyListState?,
        showHint: Boolean,
        composer: Composer,
        changed: Int,
    ) {
        // The body runs as a composable lambda under the caller's composer with change mask 0. The
        // fixed bits 0x20, 0x200, 0x400 and 0x8000 default the error text, the empty and no-more
        // slots, and showLoading. Each null optional adds its own bit: a null header sets 0x80, so
        // ItemList uses its empty header lambda, and a null emptyText sets 0x4000, which gives the
        // standard empty message. loadPage is cast to a suspend lambda here, so it must be one.
        val body: @Composable () -> Unit = {
            val state by viewModel.stateFlowReadonly.collectAsState()
            ItemList(
                state.items, state.loadState, state.hasMore, loadPage as suspend () -> Unit, onRetry, null,
                itemContent, header, footer, null, null, modifier, listState, showHint, emptyText, true,
                currentComposer, 0, 0,
                0x20 or 0x200 or 0x400 or 0x8000 or
                    (if (onRetry == null) 0x10 else 0) or
                    (if (header == null) 0x80 else 0) or
                    (if (footer == null) 0x100 else 0) or
                    (if (modifier == null) 0x800 else 0) or
                    (if (listState == null) 0x1000 else 0) or
                    (if (emptyText == null) 0x4000 else 0),
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}

/** [ListScreens.ListScreen] under the name the Kotlin callers use (`ListStatesKt.ListScreen(...)`). */
fun ListStatesKt.ListScreen(
    viewModel: BaseListViewModel,
    loadPage: Any,
    onRetry: Function0<*>?,
    emptyText: String?,
    itemContent: ComposableLambda,
    header: ComposableLambda?,
    footer: ComposableLambda?,
    modifier: Modifier?,
    listState: LazyListState?,
    showHint: Boolean,
    composer: Composer,
    changed: Int,
) = ListScreens.ListScreen(
    viewModel, loadPage, onRetry, emptyText, itemContent, header, footer, modifier, listState, showHint, composer, changed,
)
