package com.belneno.android.ralberix.viewmodel

// The view-model members activity.DeferredAction kinds 16 and 17 call, under its names. Both kinds
// repeat what the income page does on resume (androidx.activity.g default branch: InviteViewModel.refreshAll,
// ShopDetailViewModel.resetUiState, ShopDetailViewModel.loadShops(vm, true)) and when it starts
// (ProfitActivity.initContent: OrderListViewModel2.changeStatus("3")).

/** The invite statistics, loaded again (refreshAll). */
fun InviteViewModel.refresh() = refreshAll()

/** The withdrawal-record list back to page 1 (resetUiState). */
fun ShopDetailViewModel.clear() = resetUiState()

/** The order list's paging back to its first page (resetState). */
fun OrderListViewModel2.clear() = resetState()

/** The orders of [status] from the first page (changeStatus). */
fun OrderListViewModel2.Companion.fetch(viewModel: OrderListViewModel2, status: String) = viewModel.changeStatus(status)
