/*
 * Loads a coupon's detail for a commodity id, then on the main thread either passes its route to a
 * callback or shows a short failure toast. The plain helper below applies the same branch to an
 * ApiResult that has already been fetched, and both cancel the toast held in A_2.d before storing
 * the new one there.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import android.widget.Toast
import com.belneno.android.ralberix.entity.CouponDetail
import common.context
import kotlin.collections.A_2
import network.ApiResult

fun CouponViewModel.fetchCouponDetail(
        commodityId: String,
        onSuccess: (CouponDetail.Route) -> Unit
    ) = launch {
        val result = api.couponDetail(commodityId)
        Log.i(logTag, "couponDetail: ret = $result")
        withMain(
            {
                if (result.isSuccess) {
                    val couponDetail = result.data
                    // A success with no data or no route ends the block with no callback and no
                    // toast, so the caller gets nothing back.
                    if (couponDetail == null) {
                        return@withMain
                    }
                    val route = couponDetail.route
                    if (route == null) {
                        return@withMain
                    }
                    onSuccess.invoke(route)
                } else {
                    // Replace any toast still on screen
                    A_2.d?.cancel()
                    val toast = Toast.makeText(
                        context(),
                        "获取详情失败",
                        Toast.LENGTH_SHORT
                    )
                    A_2.d = toast
                    toast?.show()
                }
            })
    }

/**
 * ViewModelInitializer 3: the coupon detail result on the main thread, as in [fetchCouponDetail]:
 * the route to [onSuccess], or the failure toast.
 */
fun handleCouponDetail(result: ApiResult<CouponDetail>, onSuccess: (CouponDetail.Route) -> Unit): Any? {
    if (result.isSuccess) {
        // The safe calls do the same null checks as the launched version, so null data or a null
        // route skips onSuccess.
        result.data?.route?.let(onSuccess)
    } else {
        A_2.d?.cancel()
        val toast = Toast.makeText(context(), "获取详情失败", Toast.LENGTH_SHORT)
        A_2.d = toast
        toast?.show()
    }
    // Always returns Unit, typed as Any?.
    return Unit
}
