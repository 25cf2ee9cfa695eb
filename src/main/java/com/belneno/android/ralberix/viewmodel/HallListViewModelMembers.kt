/*
 * Extension functions that give HallListViewModel's existing actions the names the home refresh
 * handlers and page body call. Each forwards to one member or static, except the two setters and
 * filterState. filterState builds a State whose value reads the filter's showPop on every access.
 */
package com.belneno.android.ralberix.viewmodel

// HallListViewModel's actions under the names the home page's refresh handlers (BannerClickAction
// kind 13, ActionFunction) call them by.

/** Reloads the banners (the instance form of the static initLocation). */
fun HallListViewModel.initLocation() = HallListViewModel.initLocation(this)

/** The pull-to-refresh flag of the hall list. */
fun HallListViewModel.setLoading(loading: Boolean) {
    refreshing = loading
}

/** Back to the first hall tab. */
fun HallListViewModel.resetSelectedIndex() {
    // Writing the int state directly lets Compose readers of selectedHotelIndex recompose.
    selectedHotelIndex.intValue = 0
}

/** Reloads the hall menus (loadInitialData). */
fun HallListViewModel.loadHalls() = loadInitialData()

/** The log tag of the home hall list. */
val HallListViewModel.tag: String get() = "\$\$HallListViewModel\$\$"

/** A new location was chosen: the saved location is applied (onLocationUpdated). */
fun HallListViewModel.refreshLocation() = onLocationUpdated()

/** Reloads the hall list from its first page. */
fun HallListViewModel.loadShops() = FilterViewModel.refreshAll(this)

// The home page body's (ui.page.PageContent) calls on its view model.

/** The filter pop-up flag (FilterState.showPop), as a state the action row reads. */
fun HallListViewModel.filterState(): androidx.compose.runtime.State<Boolean> =
    object : androidx.compose.runtime.State<Boolean> {
        // getFilter() is called inside the getter rather than once up front, so the value always
        // follows the current filter.
        override val value: Boolean get() = getFilter().showPop
    }

/** The location-permission result of the home list gate (as BooleanSettingHandler kinds 4/5: locatingState). */
fun HallListViewModel.selectTab(granted: Boolean) = setLocating(granted)
