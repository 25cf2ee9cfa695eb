/*
 * Searches stations by keyword within the saved city and publishes the results on the view model's
 * state. It reads the saved current location from preferences, sets the state to LOADING, awaits
 * the suggestion api and then replaces the items in one update.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.entity.CurrentLocation
import kotlinx.coroutines.flow.update
import state.LoadState
import storage.PrefsUtil

class SearchStationsAction(
    private val viewModel: LocationViewModel2,
    private val keyword: String
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: LocationViewModel2, keyword: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, keyword)

    override suspend operator fun invoke() {
        // A missing preferences object, a missing key or an empty string leaves location null, so
        // the search is sent with an empty areaCode.
        val savedLocation: String? = PrefsUtil.prefs?.getString("current_location", "")
        val location = if (!savedLocation.isNullOrEmpty()) {
            JSONObject.parseObject<CurrentLocation>(savedLocation, CurrentLocation::class.java)
        } else {
            null
        }

        // Set loading state
        viewModel.mutableState.update { it.copy(loadState = LoadState.LOADING) }

        val response = viewModel.api.suggestion(
            keyword = keyword,
            areaCode = location?.cityCode ?: ""
        )

        // All results come in one response, so paging ends with NO_MORE; null data gives an empty
        // list, and location is cleared.
        viewModel.mutableState.update { currentState ->
            currentState.copy(
                items = response.data ?: emptyList(),
                hasMore = false,
                loadState = LoadState.NO_MORE,
                location = null
            )
        }

        Log.d(
            viewModel.logTag,
            "loadData() called stations.size =  ${viewModel.mutableState.value.items.size},isShowHistory = ${viewModel.mutableState.value.isShowHistory}"
        )
    }
}
