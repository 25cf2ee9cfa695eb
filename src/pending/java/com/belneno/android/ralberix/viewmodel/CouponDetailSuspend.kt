package com.belneno.android.ralberix.viewmodel

import android.util.Log
import android.widget.Toast
import com.belneno.android.ralberix.entity.CouponDetail
import common.context
import kotlin.collections.A_2

/**
 * Delivers the route only when the call succeeds and both the detail and its route are non-null;
 * otherwise nothing is reported.
 */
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
                    // A success with no data or no route ends silently, with no toast.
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
                    // Kept so the next failure can cancel this toast instead of stacking another.
                    A_2.d = toast
                    toast?.show()
                }
            })
    }
