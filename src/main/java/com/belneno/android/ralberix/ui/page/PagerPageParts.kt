/*
 * Composable pieces of an order pager page: a pull-to-refresh wrapper and the order list drawn
 * inside it. The list first picks which statistics to use, then passes the current list state, the
 * raw state flow and the search text to OrderCards.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.belneno.android.ralberix.entity.OrderStatistics
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.PullUpListState
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import com.belneno.android.ralberix.viewmodel.orderStatistics
import kotlinx.coroutines.flow.MutableStateFlow

// The order pager page's pieces as PagerPageContent calls them.

/** Pull-to-refresh around one order page ([DialogVisibility.PullRefreshBox]): the indicator shows while [loading]. */
@Composable
fun OrderListContent(loading: Boolean, onRefresh: () -> Unit, content: @Composable () -> Unit) =
    DialogVisibility.PullRefreshBox(loading, onRefresh) { content() }

/**
 * The orders of one pager page ([state], the tab [status]'s list state [uiState] collected, search
 * text [keyword]) as [OrderCards] draws them. Without [statistics] the view model's order counts
 * are used.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun OrderPageList(
    viewModel: OrderListViewModel2,
    uiState: MutableStateFlow<PullUpListState>,
    pages: List<Pair<String, String>>,
    pagerState: PagerState,
    keyword: String,
    state: State<PullUpListState>,
    status: String,
    statistics: OrderStatistics?,
    signUpViewModel: SignUpViewModel,
) {
    // A passed statistics value wins. Only when it is null is the view model's orderStatistics
    // flow collected, so only then do its later emissions recompose this list.
    val orderStatistics = statistics ?: viewModel.orderStatistics.collectAsState().value
    // state.value is read here, so each new PullUpListState recomposes OrderPageList and passes
    // that snapshot to OrderCards along with the flow it came from.
    OrderCards(viewModel, uiState, state.value, status, keyword, orderStatistics, signUpViewModel)
}
