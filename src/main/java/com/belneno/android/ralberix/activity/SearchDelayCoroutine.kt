/*
 * Waits two seconds, then launches a station search through the view model's tracked launcher,
 * using DispatchLambda as the error handler.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState
import app.callbacks.DispatchLambda
import com.belneno.android.ralberix.viewmodel.SearchStationsAction
import kotlinx.coroutines.delay

suspend fun SearchDelayCoroutine(
    activity: LocationActivity,
    keyword: MutableState<String>
) {
    // keyword is read only after this wait, so edits made during it are searched. Cancelling the
    // coroutine here skips the search entirely.
    delay(2000)
    activity.getViewModel().launchTracked(
    SearchStationsAction(
        activity.getViewModel(),
        keyword.value,
        null
    ),
    DispatchLambda(
        activity.getViewModel(),
        29
    )
)
}
