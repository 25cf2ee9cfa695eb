package com.belneno.android.ralberix.ui.list

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import state.LoadState

/**
 * Runs for as long as the launching coroutine lives; collect never returns on its own because
 * snapshotFlow keeps emitting.
 */
class LoadMoreCollector2(
    private val lazyListState: LazyListState,
    private val hasMore: Boolean,

    private val loadState: LoadState,
    private val loadMoreData: suspend () -> Unit
) : suspend CoroutineScope.() -> Unit {
    /**
     * hasMore and loadState are captured at construction, so a new instance is needed when they
     * change.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Watches the list layout and hands every change to the load-more collector.
        kotlinx.coroutines.flow.g.h(snapshotFlow { lazyListState.layoutInfo })
            .collect(
                LoadMoreCollector(hasMore, loadState, loadMoreData as Function1<Any?, Any?>, 1)
            )
    }

    companion object {
        /** The layout info that invoke's snapshotFlow reads (called from Java, LazyListAction). */
        @JvmStatic
        fun layoutInfoOf(lazyListState: LazyListState): LazyListLayoutInfo = lazyListState.layoutInfo
    }
}
