/*
 * Loads the coupon categories, stores them in the coupon view model on the main dispatcher, and
 * may start loading coupons for the first category.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.util.Log
import cn.jiguang.ab.r_2
import com.belneno.android.ralberix.entity.Coupon
import com.belneno.android.ralberix.entity.CurrentLocation
import kotlinx.coroutines.flow.update
import prefs.PrefsUtil

class CategoryListLambda(private val viewModel: CouponViewModel) {
    suspend fun fetch() {
        val response = viewModel.api.listCategory()
        Log.i(viewModel.logTag, "listCategory: ret = $response")
        viewModel.runOnMainDispatcher {
            // A failed response changes no state and loads nothing.
            if (!response.isSuccess) return@runOnMainDispatcher
            val categories = response.data as List<Coupon>?
            if (categories != null) {
                // The category list replaces the wrapped state even when it is empty, and this
                // happens before the location check.
                viewModel.mutableCoupons.update { CouponWrapper(categories) }
                val selected = PrefsUtil.preferences?.getString("selected_location", "")
                // Only load coupons once a location has been chosen
                if (r_2.i(CurrentLocation::class.java, selected) != null && categories.isNotEmpty()) {
                    viewModel.resetState()
                    // Only the first category is loaded, and a null category is passed as an empty
                    // string.
                    val cate = categories[0].category
                    viewModel.loadCoupons(cate ?: "")
                }
            }
        }
    }
}
