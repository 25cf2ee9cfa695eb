package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.api.ServiceAPI

/**
 * Refreshes the coupon banners from the remote API.
 *
 * A successful response replaces the contents of [searchHistory] and then runs [onSuccess].
 * Failures are only logged.
 */
suspend fun HallListViewModel.loadCouponBanner(onSuccess: () -> Unit) {
    // The cast assumes the view model's api is a ServiceAPI; any other implementation throws
    // ClassCastException here.
    val api = api as ServiceAPI
    val ret = api.getBanner("COUPON")
    if (ret.isSuccess) {
        // Clearing before adding makes the list mirror the latest response; a success with null
        // data leaves it empty.
        searchHistory.clear()
        searchHistory.addAll(ret.data ?: emptyList())
        println("-----getCouponBanner result is ${ret.data?.size}")
        execute { onSuccess() }
        return
    }
    println("-----getCouponBanner error is ${ret.code}")
}
