package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.OrderStatistics
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.PullUpListState
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import com.belneno.android.ralberix.viewmodel.loadPage
import com.belneno.android.ralberix.viewmodel.orderStatistics
import kotlinx.coroutines.flow.MutableStateFlow

// The order pager page's pieces as PagerPageContent calls them.

/** Pull-to-refresh around one order page ([DialogVisibility.PullRefreshBox]): the indicator shows while [loading]. */
@Composable
fun OrderListContent(loading: Boolean, onRefresh: () -> Unit, content: @Composable () -> Unit) =
    DialogVisibility.PullRefreshBox(loading, onRefresh) { content() }

/**
 * The orders of one pager page ([state], the tab [status]'s list state [uiState] collected): one
 * [OrderCard] each, the next page loaded ([loadPage] with the search text [keyword]) when the last
 * one shows; an empty list shows [EmptyOrdersHint]. Without [statistics] the view model's order
 * counts are used.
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
    val current = state.value
    if (current.items.isEmpty()) {
        EmptyOrdersHint()
        return
    }
    val orderStatistics = statistics ?: viewModel.orderStatistics.collectAsState().value
    LazyColumn(Modifier.fillMaxSize()) {
        itemsIndexed(current.items) { index: Int, item: Any? ->
            OrderCard(
                order = item as Order,
                t = keyword,
                key = status,
                showActivity = true,
                orderStatistics = orderStatistics,
                orderViewModel = viewModel,
                userViewModel = signUpViewModel,
            )
            if (index == current.items.lastIndex && current.hasMore) {
                LaunchedEffect(current.items.size) {
                    viewModel.loadPage(false, uiState, status, keyword)
                }
            }
        }
    }
}
