/*
 * Shows the current search results and asks for the next page once the list reaches its end. The
 * end check is a derived state over the list's layout, so the effect restarts only when that
 * boolean flips, not on every scroll. Inside the effect, the pull-up state is read fresh to check
 * that more pages exist and nothing is loading.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.belneno.android.ralberix.entity.CouponSearchUiState
import com.belneno.android.ralberix.viewmodel.CouponSearchViewModel
import com.belneno.android.ralberix.viewmodel.PullUpListState
import state.LoadState

/**
 * The coupon search result list (CouponSearchActivity.showResultPage, inside the pull-to-refresh
 * box): the coupons of the Success state, one CouponItemContent row each, in [listState]; when
 * the last row shows and [pullUp] says more pages exist and nothing is loading, the next page of
 * the same keyword is requested.
 */
@Composable
fun ContentEffect(
    pullUp: State<PullUpListState>,
    viewModel: CouponSearchViewModel,
    listState: LazyListState,
    context: Context,
) {
    // Any state other than Success shows an empty list.
    val results = (viewModel.uiState.value as? CouponSearchUiState.Success)?.results.orEmpty()
    LazyColumn(state = listState) {
        items(results) { coupon -> CouponItemContent(viewModel, context).invoke(coupon) }
    }
    val atEnd by remember(listState) {
        derivedStateOf {
            val info = listState.layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()?.index
            // True when the last visible index reaches the last item, as index 19 of 20 items
            // does. An empty list has no visible item, so it gives false.
            last != null && last >= info.totalItemsCount - 1
        }
    }
    // The effect also runs once on first composition, and requests a page only if atEnd is already
    // true then.
    LaunchedEffect(atEnd) {
        val state = pullUp.value
        if (atEnd && state.hasMore && state.loadState == LoadState.IDLE) {
            viewModel.search(viewModel.keyword)
        }
    }
}
