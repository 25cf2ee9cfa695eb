package com.belneno.android.ralberix.viewmodel

// The merchant activity list's state under the names activity.ProfitContentLambda (kind 2) reads
// it by: that branch hands the view model to ShopActivityList and HideLoadingCoroutine, both of
// which take StoreManageViewModel, and reads the page state as ShopActivityComposables does.

/** The activity paging state (BaseListViewModel2.pageState). */
fun StoreManageViewModel.getUiState(): PageState = getPageState()

/** The loaded activities. */
val PageState.list: List<*> get() = datas ?: emptyList<Any?>()

/** The selected activity-type tab. */
val PageState.index: Int get() = currentActivityType

/** No further page to load. */
val PageState.finished: Boolean get() = !hasMore
