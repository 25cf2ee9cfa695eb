package com.belneno.android.ralberix.ui.page

import app.util.AppLog
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.PullUpListState
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Loads the next page for the tab the pager is currently showing. currentPage must be a valid
 * index into tabsInfo; the tab's second value is passed as the query key.
 */
suspend fun OrderListLoadMoreAction(viewModel: OrderListViewModel2,
                                currentUiState: MutableStateFlow<PullUpListState>,
                                tabsInfo: List<Pair<String, String>>,
                                pagerState: PagerState,
                                value : String) {
    AppLog.w("------order list to load more ")
    viewModel.loadPage(false, currentUiState, tabsInfo[pagerState.currentPage].second,value)
}
