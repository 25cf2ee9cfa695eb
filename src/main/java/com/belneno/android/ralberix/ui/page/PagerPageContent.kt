/*
 * Composes one page of a tabbed order pager, where each page is a (name, status) pair and the
 * status selects a UI state flow from OrderListViewModel2. Remembered state tracks the status of
 * the pager's current page. When that status changes, loadOrderState is called for the new status
 * during composition. The body is a grey column holding a warning notice and an OrderListContent.
 * Its loading flag comes from the collected state, its refresh reloads the current page, and its
 * list is an OrderPageList.
 */
package com.belneno.android.ralberix.ui.page

import android.graphics.Color
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import com.belneno.android.ralberix.entity.OrderStatistics
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import state.LoadState
import app.util.AppLog

class PagerPageContent(
    private val pages: List<Pair<String, String>>,
    private val orderViewModel: OrderListViewModel2,
    private val pagerState: PagerState,
    private val shopId: String,
    private val statistics: OrderStatistics?,
    private val incomeViewModel: SignUpViewModel,
) {
    @Composable
    operator fun invoke(scope: PagerScope, pageIndex: Int) {
        // pageIndex must be a valid index into pages; otherwise the lookup throws.
        val item = pages[pageIndex]
        val (name, status) = item
        val pagerStateValue = orderViewModel.getUiState(status)
        AppLog.w("--------pager status is $status  uiState is $pagerStateValue")
        // This value is initialised once per page instance with the status of the pager's current
        // page, not this page's own status.
        val lastPage = remember {
            mutableStateOf(
                pages[pagerState.currentPage].second
            )
        }
        // For example, with pages [(A,"1"),(B,"2")], swiping to page 1 leaves lastPage at "1", so
        // "2" is loaded and stored, and later recompositions skip the reload. Every composed page
        // instance runs this check with its own lastPage.
        if (lastPage.value != pages[pagerState.currentPage].second) {
            // The load is started directly from composition rather than from an effect, so it runs
            // on the recomposition that observes the page change.
            loadOrderState(
                orderViewModel,
                pages[pagerState.currentPage].second,
                shopId
            )
            lastPage.value = pages[pagerState.currentPage].second
            Log.i("TAG", "PagerWithTabs: refreshOrderInPager lastPage ${lastPage.value}")
        }
        // Collecting the flow makes this page recompose whenever the UI state for its status
        // emits.
        val collectAsState = pagerStateValue.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(ComposeColor(Color.parseColor("#F4F3F3")))
        ) { //每页内容
            OrderWarningNotice()
            //商家要注意的通知
            val order = collectAsState.value
            // The lambda reads pagerState.currentPage when it is invoked, so it reloads the page
            // currently shown rather than necessarily this page's status.
            val refresh: () -> Unit = remember(orderViewModel, pages, pagerState, shopId) {
                {
                    loadOrderState(orderViewModel, pages[pagerState.currentPage].second, shopId)
                }
            }
            // Only LoadState.LOADING sets the loading flag; every other state passes false.
            OrderListContent(
                loading = order.loadState == LoadState.LOADING,
                onRefresh = refresh,
                {
                    OrderPageList(
                        orderViewModel,
                        pagerStateValue,
                        pages,
                        pagerState,
                        shopId,
                        collectAsState,
                        status,
                        statistics,
                        incomeViewModel
                    )
                }
            )
        }
    }

}
