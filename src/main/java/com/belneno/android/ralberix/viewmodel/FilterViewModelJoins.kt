/*
 * Exposes FilterViewModel, FilterState, SearchViewModel and the paged list state under the names
 * the search loaders use. Every property reads straight through to an existing field, so none of
 * these names holds state of its own. LoadRecommendListContinuation captures the search view
 * model, location and device id and passes them to RecommendLoader.load each time it is invoked.
 */
package com.belneno.android.ralberix.viewmodel

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.entity.CurrentLocation
import com.belneno.android.ralberix.entity.SearchUiState
import kotlinx.coroutines.Job
import state.FilterState

// FilterViewModel's hall-list filter flags (fields bookable, reservable, dineOnly, discounted) under
// the names the search page loaders (SearchShopsContinuation, RecommendLoader) read them by.

/** Sent as highRebate. */
val FilterViewModel.isFilterOpen: Boolean get() = bookable
/**
 * Each flag has two names over one field, so setting bookable changes both isFilterOpen and
 * isOpenNow.
 */
val FilterViewModel.isOpenNow: Boolean get() = bookable

/** Sent as immediatelyRebate. */
val FilterViewModel.hasDiscount: Boolean get() = reservable
val FilterViewModel.isFavorite: Boolean get() = reservable

/** Sent as shopActivityType "ONLY_DINE". */
val FilterViewModel.onlyDine: Boolean get() = dineOnly
val FilterViewModel.onlyDineIn: Boolean get() = dineOnly

/** Sent as permitSign. */
val FilterViewModel.isPickup: Boolean get() = discounted
val FilterViewModel.isPromoted: Boolean get() = discounted

/** The selected sort index of the filter held by FilterViewModel.filterHolder. */
fun MutableState<*>.selectedSort(): Int = (value as FilterState).selectedSortRuleIndex

/** The filter keyword, as the search loader reads it. */
val FilterState.type: String? get() = keyword

/** SearchViewModel's search state and running search job, under the loader's names. */
val SearchViewModel.searchUiState: MutableState<SearchUiState> get() = searchState
/**
 * The setter writes loadJob directly; it neither cancels nor joins the job it replaces.
 */
var SearchViewModel.searchJob: Job?
    get() = loadJob
    set(value) { loadJob = value }

/** The recommendation request shown when a search finds nothing (RecommendLoader.load). */
class LoadRecommendListContinuation(
    private val viewModel: SearchViewModel,
    private val location: CurrentLocation?,
    private val deviceId: String?,
) {
    suspend fun invoke() = RecommendLoader.load(viewModel, location, deviceId)
}

/**
 * The paged shop list's items and whether more pages follow, as the pay-dialog list slot reads them
 * (it hands the flag on as pagedList's third value, the list's has-more flag).
 */
val PullUpListState2<*>.list: List<*> get() = items
/**
 * loadingMore reports hasMore, so it is true whenever further pages remain, not only while a page
 * is loading.
 */
val PullUpListState2<*>.loadingMore: Boolean get() = hasMore

/** One search page request (SearchShopsContinuation), as SearchViewModel.fetch launches it. */
internal suspend fun SearchViewModel.searchShops(nextPage: Int, location: CurrentLocation?, locationJson: String?, isRefresh: Boolean) =
    SearchShopsContinuation(this, nextPage, location, locationJson, isRefresh).invoke()
