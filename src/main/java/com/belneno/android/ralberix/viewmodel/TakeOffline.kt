package com.belneno.android.ralberix.viewmodel

import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.api.ServiceAPI

/**
 * Takes one activity offline.
 *
 * A failed result uses the backend message when available and otherwise falls back to a
 * generic Chinese prompt.
 */
suspend fun BaseListViewModel2.takeOffline(
    activityId: String,
    onSuccess: () -> Unit,
    onFail: (error: String) -> Unit
){
    val map = JSONObject()
    map["activityId"] = activityId

    val ret = (api as ServiceAPI).offlineActivity(map)

    // The callbacks run inside execute, after the network call has returned, whether it succeeded
    // or failed.
    execute {
        if (ret.isSuccess) {
            onSuccess()
        } else {
            // A null backend message falls back to the fixed prompt; an empty message is passed
            // through unchanged.
            onFail(ret.message?: "下架失败，请重试")
        }
    }
}
