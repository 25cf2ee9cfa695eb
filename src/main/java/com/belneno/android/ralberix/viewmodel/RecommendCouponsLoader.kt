/*
 * Implements a suspend function type, so it can be passed directly as a launch block. It reads two
 * saved locations, requests coupons with fixed arguments near them, and on success replaces
 * recommendedCoupons.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.util.Log
import cn.jiguang.ab.r_2
import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.android.ralberix.entity.CurrentLocation
import storage.PrefsUtil

class RecommendCouponsLoader(private val viewModel: CouponSearchViewModel) : suspend () -> Unit {
    override suspend fun invoke() = load()

    suspend fun load() {
        val locationJson = PrefsUtil.prefs?.getString("current_location", "")
        val currentLocation = r_2.i(CurrentLocation::class.java, locationJson) as CurrentLocation?
        val selectedLocationJson = PrefsUtil.prefs?.getString("selected_location", "")
        val selectedLocation = r_2.i(CurrentLocation::class.java, selectedLocationJson) as CurrentLocation?

        val lat = selectedLocation?.latitude ?: currentLocation?.latitude
        val lng = selectedLocation?.longitude ?: currentLocation?.longitude

        val result = (viewModel.api as ServiceAPI).coupon(
            "1", "10", "${lat}", "${lng}", "", "", ""
        )
        Log.d(viewModel.logTag, "recommend() called result = ${result}")

        if (result.isSuccess()){
            viewModel.runOnMain {
                // A success without a list keeps the old recommendations; a failed result changes
                // nothing.
                result.data?.tripartiteFreeDineCouponList?.let {
                    viewModel.recommendedCoupons.clear()
                    viewModel.recommendedCoupons.addAll(it)
                }
            }
        }
    }
}
