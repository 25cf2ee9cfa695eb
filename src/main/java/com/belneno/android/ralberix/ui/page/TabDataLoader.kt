/*
 * Suspending step that loads the first page for the pager's current tab only when that tab's list
 * is empty. It then clears showRedCount when the pager is on index 3.
 */
package com.belneno.android.ralberix.ui.page
import androidx.compose.foundation.pager.j

import androidx.compose.foundation.pager.U_2
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.PullUpListState
import app.util.AppLog

// Loads the current tab's list when it is empty; the fourth tab clears the red count.
suspend fun TabDataLoader(
    pagerState: U_2,
    viewModel: OrderListViewModel2,
    tabsInfo: List<Pair<String, String>>,
    processIds: String,
    showRedCount: MutableState<Boolean>
) {
    val position = pagerState.j()
    AppLog.w("------pagerState is $position")
    // tabsInfo needs an entry for every page index. The pair's second element selects both the
    // state and the load.
    val uiState = viewModel.getUiState(tabsInfo.get(position).second)
    // A tab that already has items is left as it is, so revisiting it does not reload.
    if ((uiState.value as PullUpListState).items.isEmpty()) {
        viewModel.resetState(uiState)
        viewModel.loadPage(true, uiState, tabsInfo.get(position).second, processIds)
    }
    if (pagerState.j() == 3) {
        showRedCount.value = false
    }
}
