/*
 * Profit-page reload and dismiss actions, each a thin call into a view model or a state flow.
 */
package com.belneno.android.ralberix.viewmodel

import kotlinx.coroutines.flow.update
import state.LoadState

/**
 * The order list reload of the profit page's statistics tab (ui.profit.StatisticsHeader's
 * pull-to-refresh): with [PullUpListState.STATE_INIT] the list is reset and the current status's
 * orders load again from the first page (as changeStatus loads them).
 */
fun OrderListViewModel2.loadOrders(state: Int) {
    if (state == PullUpListState.STATE_INIT) resetState()
    // Runs for every state, so without STATE_INIT the status reloads with no reset; a null status
    // is sent as empty.
    changeStatus(currentStatus ?: "")
}

/** The invite statistics reload (StatisticsHeader's pull-to-refresh): InviteViewModel.refreshAll. */
fun InviteViewModel.loadStatistics() = refreshAll()

/**
 * The loading dialog's dismiss on the profit page (ProfitScreen): a list still loading goes back
 * to idle, so the dialog (shown while LOADING) closes.
 */
fun StableConstants.dismissLoading() {
    // Any other state is returned as it is, so a finished or failed list keeps its load state.
    stateFlow.update { if (it.loadState == LoadState.LOADING) it.copy(loadState = LoadState.IDLE) else it }
}
