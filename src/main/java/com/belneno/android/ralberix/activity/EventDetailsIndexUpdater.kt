/*
 * Wraps a suspend call that reloads the activity's view model using the activity's id and a filter
 * position taken from the index state.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableIntState

class EventDetailsIndexUpdater(
    private val activity: EventDetailsActivity,
    private val index: MutableIntState
) {

    suspend operator fun invoke() {
        // The view model expects a 1-based position
        activity.viewModel.setFilterAndReload(
            activity.activityId,
            index.intValue + 1
        )
    }
}
