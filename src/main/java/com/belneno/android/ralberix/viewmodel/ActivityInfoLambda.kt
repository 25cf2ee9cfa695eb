/*
 * Fetches the activity info for one activity id and optional pay batch through the pay view
 * model's api, logs the response and hands its data to onResult on the main dispatcher. As a
 * suspend () -> Unit, invoke just runs fetch.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.util.Log
import com.belneno.android.ralberix.entity.ActivityItem

class ActivityInfoLambda(
    private val viewModel: PayViewModel,
    private val activityId: String,
    private val payBatch: String?,
    private val onResult: (List<ActivityItem>?) -> Any?
) : suspend () -> Unit {
    /** The compiled call (as PayActivityRequest) passes the completion continuation (null) last. */
    constructor(viewModel: PayViewModel, activityId: String, payBatch: String?, onResult: (List<ActivityItem>?) -> Any?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, activityId, payBatch, onResult)

    override suspend fun invoke() = fetch()

    suspend fun fetch() {
        val response = viewModel.api.getActivityInfo(activityId, payBatch)
        Log.i(viewModel.tag, "getActivityInfo: ret = $response")
        viewModel.runOnMainDispatcher {
            // onResult gets null when the response has no data, and whatever it returns is
            // ignored.
            onResult(response.data)
        }
    }
}
