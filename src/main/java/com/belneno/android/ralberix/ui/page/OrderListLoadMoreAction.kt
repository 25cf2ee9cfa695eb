/*
 * Loads more orders for the tab the pager currently shows by passing the view model the shared
 * pull-up state flow, that tab's key and an extra value. The class keeps the same arguments and
 * runs this load each time it is invoked.
 */
package com.belneno.android.ralberix.ui.page

import app.util.AppLog
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.PullUpListState
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The tab key is the second element of the pair at the pager's current page, so tabsInfo needs one
 * entry per page. For example, with page 2 shown, tabsInfo[2].second is sent.
 */
suspend fun OrderListLoadMoreAction(viewModel: OrderListViewModel2,
                                currentUiState: MutableStateFlow<PullUpListState>,
                                tabsInfo: List<Pair<String, String>>,
                                pagerState: PagerState,
                                value : String) {
    AppLog.w("------order list to load more ")
    viewModel.loadPage(false, currentUiState, tabsInfo[pagerState.currentPage].second,value)
}

/** [OrderListLoadMoreAction] as the compiled order list (OrderListContent) remembers it, with its completion. */
class OrderListLoadMoreAction(
    private val viewModel: OrderListViewModel2,
    private val currentUiState: MutableStateFlow<PullUpListState>,
    private val tabsInfo: List<Pair<String, String>>,
    private val pagerState: PagerState,
    private val value: String,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    /**
     * The current page is read when invoke runs, not when the object is built.
     */
    override suspend fun invoke() = OrderListLoadMoreAction(viewModel, currentUiState, tabsInfo, pagerState, value)
}
