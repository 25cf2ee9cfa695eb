package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.viewmodel.PullUpListState
import com.belneno.android.ralberix.viewmodel.refresh

/**
 * The withdraw page's list change, as WithdrawScreenContent reports it: the "only withdrawal"
 * flag follows whether the list came back empty (as WithdrawEmptyStateCoroutine sets it).
 */
fun ExtractActivity.onItemsChanged(state: PullUpListState) {
    getOrderListViewModel().only.value = state.items.isEmpty()
}

/** The withdraw page's first load (WithdrawScreenContent): the return-order list from page one. */
fun ExtractActivity.loadInitialData() {
    getOrderListViewModel().refresh()
}
