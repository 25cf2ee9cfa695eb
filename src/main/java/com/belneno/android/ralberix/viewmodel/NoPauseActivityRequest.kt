/*
 * Acts as a suspend lambda that sends the activity id to the noPauseActivity API and then posts
 * the outcome through the owner. The callbacks therefore run from postAction, not from the request
 * coroutine.
 */
package com.belneno.android.ralberix.viewmodel

import com.alibaba.fastjson2.JSONObject
import network.ApiResult

internal class NoPauseActivityRequest(
    private val owner: ActivityViewModel,
    private val activityId: String,
    private val onSuccess: () -> Unit,
    private val onFail: (String) -> Unit
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(owner: ActivityViewModel, activityId: String, onSuccess: () -> Unit, onFail: (String) -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner, activityId, onSuccess, onFail)

    override suspend fun invoke() = request()

    suspend fun request() {
        val params = JSONObject()
        params.put("activityId", activityId)

        val result = owner.api.noPauseActivity(params)
        // Posted whether or not the call succeeded, so handleResult alone picks the callback.
        owner.postAction {
            handleResult(result, onSuccess, onFail)
        }
    }

    private fun handleResult(result: ApiResult<*>, onSuccess: () -> Unit, onFail: (String) -> Unit) {
        if (result.isSuccess) {
            onSuccess()
        } else {
            // With no server message the numeric code is sent as text, so onFail always gets a
            // string.
            onFail(result.message ?: result.code.toString())
        }
    }
}
