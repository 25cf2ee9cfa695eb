/*
 * Fetches activity statistics, publishes any returned data as an ActivityStatisticsState on the
 * view model's UI state flow, and then hands the result's text to the callback on the main thread.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.util.Log
import kotlinx.coroutines.flow.update
import network.ApiResult

class ActivityStatisticsCoroutine(
    private val viewModel: UserViewModel,
    private val onSuccess: (String) -> Unit

) {
    suspend fun run() {
        val result = viewModel.api.activityStatistics()
        Log.i("UserViewModel", "activityStatistics: result = $result")
        result.data?.let { data ->
            viewModel.uiStateFlow.update {
                ActivityStatisticsState(
                    data
                )
            }
        }
        // This runs whether or not data came back, so the callback also receives failed results as
        // text.
        viewModel.runOnMain { notifySuccess(result, onSuccess) }
    }

    companion object {
        @JvmStatic
        @JvmName("notifyStatistics")
        fun notifySuccess(result: ApiResult<*>, onSuccess: (String) -> Unit): Any? = run {
            onSuccess.invoke(result.toString())
        }
    }
}
