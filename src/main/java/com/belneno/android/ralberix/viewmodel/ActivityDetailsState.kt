package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.ActivityDetail

/**
 * The activity-detail page state of ActivityDetailsViewModel.details: the last activity detail the
 * server returned (null until the first page arrives).
 */
data class ActivityDetailsState(val activityDetail: ActivityDetail?)

/** The same state under the names the detail loader and the event-details page use. */
typealias ActivityDetailUiState = ActivityDetailsState
typealias EventDetailsUiState = ActivityDetailsState
