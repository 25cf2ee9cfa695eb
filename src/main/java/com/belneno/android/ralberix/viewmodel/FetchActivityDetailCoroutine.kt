/*
 * Fetches the page after the pager's current page of an activity's order details. The full
 * response data goes into detailsState, and the returned ApiResult carries only the detail list
 * plus the call's code, message and throwable. The map is built only for logging, since the API
 * takes string arguments.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.belneno.android.ralberix.entity.ShopActivityOrderDetailDTOS
import kotlinx.coroutines.flow.update
import network.ApiResult

suspend fun ActivityDetailsViewModel.fetchActivityDetail(
    activityId: Int?,
    status: Int
): ApiResult<List<ShopActivityOrderDetailDTOS>> {
    val p = HashMap<String, Any?>()
    p["activityId"] = activityId
    p["status"] = status
    // The next page is requested, so currentPage 0 asks for pageNum 1.
    p["pageNum"] = pager.state.value.currentPage + 1
    p["pageSize"] = pager.state.value.size

    val json = p
    Log.i(
        logTag3, "activityDetail: json = " + json
    )
    val ret=ApiResult<List<ShopActivityOrderDetailDTOS>>()

    // A null activityId is sent as an empty string.
    val newRet = api.activityDetail(
        activityId?.toString() ?: "",
        status.toString(),
        (pager.state.value.currentPage + 1).toString(),
        pager.state.value.size.toString()
    )

    Log.i(
        logTag3, "activityDetail: ret.data = " + newRet.data
    )
    ret.code = newRet.code
    ret.message = newRet.message
    ret.throwable = newRet.throwable
    // With null data, detailsState keeps its old value and ret.data stays unset.
    newRet.data?.let {
        detailsState.update { _ -> ActivityDetailUiState(it) }
        ret.data=it.shopActivityOrderDetailDTOS
    }

    return ret
}
