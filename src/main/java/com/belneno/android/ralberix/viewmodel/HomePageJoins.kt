/*
 * Builds the home top bar's LocateState from LocationViewModel's selectedLocation, and names the
 * user model as the header model.
 */
package com.belneno.android.ralberix.viewmodel

import state.LocateState

// The home page's models and location under the names ui.page.PageComposable2 (branch 1) uses.
// Its live twin, activity.ScreenComposable kind 4, hands the header the UserViewModel (with the
// hall list) and shows the hall list's located address in the top bar.

/** The home header's model: the user model (ScreenComposable kind 4's header, ShowTutorialContent, takes it). */
typealias HomeHeaderViewModel = UserViewModel

/**
 * The location the top bar shows: the chosen location the view model holds ([LocationViewModel.selectedLocation],
 * read from "selected_location" and again on each onLocationChanged); none gives an empty state.
 */
fun LocationViewModel.locationState(): LocateState {
    // The value is read once, so the returned state is a snapshot that does not follow later
    // changes; call again after a location change.
    val saved = selectedLocation.value
    return if (saved == null) LocateState(null, null, null, null)
    else LocateState(saved.name, saved.latitude, saved.longitude, saved.cityCode)
}

/** The located address (null before a location is known). */
val LocateState.address: String? get() = locatedAddress
