/*
 * Extension members that give two search view models the names their pages call. SearchViewModel's
 * fields and loaders are re-exposed as aliases that read and write the same values.
 * CouponSearchViewModel gets its input, history and refresh actions, which set keyword, reset
 * paging and search, in a fixed order.
 */
package com.belneno.android.ralberix.viewmodel

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import com.belneno.android.ralberix.entity.ShopInfo
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.entity.CouponSearchUiState
import com.belneno.android.ralberix.entity.SearchUiState
import storage.PrefsUtil
import state.LoadState

// The search pages' view-model members under the names SearchActivity, SearchEventHandler and
// CouponSearchActivity call them by.

/** The text shown in the shop search field. */
val SearchViewModel.searchText: MutableState<String> get() = queryText

/** The shop search's four filter switches (the hall-list filter flags, in the loader's order). */
var SearchViewModel.historyVisible: Boolean
    get() = bookable
    set(value) { bookable = value }
var SearchViewModel.suggestionVisible: Boolean
    get() = reservable
    set(value) { reservable = value }
var SearchViewModel.loadingOnly: Boolean
    get() = dineOnly
    set(value) { dineOnly = value }
var SearchViewModel.searchEnabled: Boolean
    get() = discounted
    set(value) { discounted = value }

/** Restarts paging before a filtered refetch. */
fun SearchViewModel.refreshResults() = resetLoadState()

/** Loads the suggested keywords (getSearchRecommend). */
fun SearchViewModel.loadSearchTips() {
    launch({ LoadSearchRecommend(this).invoke() }, {})
}

/**
 * The paged result state, and the results that the Success search state holds (a snapshot state,
 * so the result list follows each later search).
 */
val SearchViewModel.pullUpListState: MutableStateFlow<PullUpListState2<ShopInfo>> get() = filterState
/**
 * The same flow as pullUpListState under a second name, so an update made through either name is
 * seen by both.
 */
val SearchViewModel.uiState: MutableStateFlow<PullUpListState2<ShopInfo>> get() = filterState
/**
 * Any state other than Success, such as loading or an error, yields an empty list.
 */
val SearchViewModel.resultList: List<ShopInfo> get() = (searchState.value as? SearchUiState.Success)?.results.orEmpty()

/** The next result page. */
fun SearchViewModel.loadMore() = fetch(false) {}

/** The error-state update of a failed search (the list keeps no refreshing flag of its own). */
fun <T> PullUpListState2<T>.copy(loadState: LoadState, isRefreshing: Boolean): PullUpListState2<T> =
    copy(loadState = loadState)

/** The text shown in the coupon search field. */
val CouponSearchViewModel.searchText: State<String> get() = derivedStateOf { keyword }

/** A typed or picked query: kept in the history and searched from its first page (a blank one shows the history). */
fun CouponSearchViewModel.handleSearchInput(query: String) {
    keyword = query
    // Checked after keyword is stored, so a blank query still replaces the field's text before the
    // history is shown.
    if (query.isBlank()) {
        uiState.value = CouponSearchUiState.Idle
        return
    }
    // History is saved before paging is reset, and paging is reset before the search, so the
    // request starts from the first page.
    saveSearchHistory(query)
    resetState()
    search(query)
}

/** Forgets the stored search history. */
fun CouponSearchViewModel.deleteSearchHistory() {
    // Both the in-memory list and the stored preference are cleared.
    searchHistory.clear()
    PrefsUtil.put("coupon_search_history", "")
}

/** A recommended entry was tapped: it is searched. */
fun CouponSearchViewModel.openRecommend(context: Context, query: String) = handleSearchInput(query)

/** Pull-to-refresh: the same query from its first page. */
fun CouponSearchViewModel.reload() {
    // Unlike handleSearchInput, this neither checks for a blank keyword nor saves history.
    resetState()
    search(keyword)
}
