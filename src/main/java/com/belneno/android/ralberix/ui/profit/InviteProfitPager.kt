/*
 * Renders one pager page as a pull-to-refresh list. Index 0 shows the invite list from
 * SimpleListViewModel, and any other index shows the shop invite records from ProfitViewModel.
 * Each refresh indicator spins while that list's loadState is LOADING. Pulling down calls load on
 * the same view model with a fetch built for it.
 */
package com.belneno.android.ralberix.ui.profit
import androidx.compose.runtime.State

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.belneno.android.ralberix.ui.page.DialogVisibility.PullRefreshBox
import com.belneno.android.ralberix.viewmodel.FetchInviteList
import com.belneno.android.ralberix.viewmodel.FetchInviteShopList
import com.belneno.android.ralberix.viewmodel.ProfitViewModel
import com.belneno.android.ralberix.viewmodel.PullUpListState
import com.belneno.android.ralberix.viewmodel.SimpleListViewModel

import state.LoadState

@Composable
fun PagerScope.InviteProfitPager(
    inviteViewModel: SimpleListViewModel,
    shopInviteViewModel: ProfitViewModel,
    inviteUiState: State<PullUpListState>,
    shopUiState: State<PullUpListState>,
    selectedIndex: Int,
) {
    // Only 0 selects the invite list; 1, 2 or any other value falls through to the shop records.
    if (selectedIndex == 0) {
        // Reading the state's value during composition subscribes to it, so the indicator updates
        // when loadState changes.
        val inviteRefreshing =
            inviteUiState.value.loadState == LoadState.LOADING
        // The lambda is keyed on the view model instance, so PullRefreshBox gets the same
        // onRefresh across recompositions until the view model changes.
        val onLoadMore = remember(inviteViewModel) {
            { inviteViewModel.load(FetchInviteList(inviteViewModel, null) as (Any?) -> Any?) }
        }
        PullRefreshBox(
            refreshing = inviteRefreshing,
            onRefresh = onLoadMore,
            modifier = Modifier.fillMaxWidth().fillMaxHeight()
        ) {
            // invite_content
            InviteListScreen(inviteViewModel)
        }
    } else {
        val myshopInviteRefreshing =
            shopUiState.value.loadState == LoadState.LOADING
        // This mirrors the invite branch but builds FetchInviteShopList for the shop view model.
        val onLoadMore = remember(shopInviteViewModel) {
            { shopInviteViewModel.load(FetchInviteShopList(shopInviteViewModel, null) as (Any?) -> Any?) }
        }
        PullRefreshBox(
            refreshing = myshopInviteRefreshing,
            onRefresh = onLoadMore,
            modifier = Modifier.fillMaxWidth().fillMaxHeight()
        ) {
            InviteShopRecordScreen(shopInviteViewModel)
        }
    }
}
