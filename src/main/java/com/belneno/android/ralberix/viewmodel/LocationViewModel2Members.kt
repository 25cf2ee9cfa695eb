/*
 * Adapts LocationViewModel2 and LocationUiState to the location page's names. Most members forward
 * directly. searchStations runs SearchStationsAction through launch, and its failure handler marks
 * the state ERROR. clearHistory removes the stored history before emptying and hiding the shown
 * list. The copy overload turns the page's inverted noMore flag into hasMore.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.Station
import kotlinx.coroutines.flow.update
import prefs.PrefsUtil
import state.LoadState

// LocationViewModel2's members under the names the location page (LocationActivity,
// LocationConfirmAction) calls them by.

/** Asks for a fresh fix (the saved one is shown meanwhile). */
fun LocationViewModel2.startLocating() = fetchCurrentLocation()

/** Searches stations by keyword in the saved city (SearchStationsAction). */
fun LocationViewModel2.searchStations(keyword: String) {
    launch({ SearchStationsAction(this, keyword).invoke() }, { mutableState.update { it.copy(loadState = LoadState.ERROR) } })
}

/** The stored history (empty when [show] is false). */
fun LocationViewModel2.Companion.stationHistory(show: Boolean): LocationViewModel2.HistoryLocation = loadHistory(show)

/** Forgets the stored history and hides it. */
fun LocationViewModel2.clearHistory() {
    // Removing the stored key, not only the shown items, keeps the old history from returning the
    // next time loadHistory reads it.
    PrefsUtil.prefs?.edit()?.remove("history_location")?.apply()
    mutableState.update { it.copy(items = emptyList(), isShowHistory = false) }
}

/** Keeps the picked station (reported when logged in, else in the local history), then [next]. */
fun LocationViewModel2.saveStation(station: Station, next: () -> Unit) = selectStation(station, next)

/** The page's names for the list-state flags. */
val LocationUiState.showHistory: Boolean get() = isShowHistory
val LocationUiState.noMore: Boolean get() = !hasMore
val LocationUiState.error: String? get() = errorMessage

/**
 * noMore and error have no default and must be given; noMore is inverted, so noMore = true stores
 * hasMore = false, while items defaults to the current list.
 */
fun LocationUiState.copy(items: List<Station> = this.items, noMore: Boolean, error: String?): LocationUiState =
    copy(items = items, hasMore = !noMore, errorMessage = error)
