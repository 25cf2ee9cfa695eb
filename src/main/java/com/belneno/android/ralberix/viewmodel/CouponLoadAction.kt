/*
 * Loads one page of coupons for a keyword, search id and category, then merges it into the view
 * model's list state. Coordinates come from two stored locations, and the selected location wins
 * over the current one. When a page comes back empty and no refresh is running, it moves pageIndex
 * on and loads again. Every run ends by clearing the refreshing flag, after success or failure.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import cn.jiguang.ab.r_2
import com.belneno.android.ralberix.entity.CurrentLocation
import kotlinx.coroutines.flow.update
import state.LoadState
import storage.PrefsUtil

class CouponLoadAction(
    private val viewModel: CouponViewModel,
    private val nextPage: Int,
    private val currentState: PullUpListState,
    private val keyword: String,
    private val searchId:String,
    private val category:String
) : suspend () -> Unit {
    override suspend fun invoke() {
        val prefs = PrefsUtil.prefs
        val currentLocation = r_2.i(CurrentLocation::class.java, prefs?.getString("current_location", "")) as CurrentLocation?
        val selectedLocation = r_2.i(CurrentLocation::class.java, prefs?.getString("selected_location", "")) as CurrentLocation?
        val ret = viewModel.api.coupon(
            nextPage.toString(),
            currentState.size.toString(),
            (selectedLocation?.latitude ?:  currentLocation?.latitude)?.toString() ?: "null",
            (selectedLocation?.longitude ?:  currentLocation?.longitude)?.toString() ?: "null",
            keyword,
            searchId,
            category
        )
        Log
            .d(viewModel.logTag, "coupon() called result = ${ret}")
        if (ret.isSuccess) {
            val newItems = ret.data
                ?.tripartiteFreeDineCouponList ?: emptyList()

            // Page 1 replaces the items and later pages append. An empty page sets NO_MORE and
            // hasMore false. For example, if nextPage 3 returns nothing, the items from pages 1
            // and 2 stay and paging stops.
            viewModel.stateFlow.update {
                it.copy(
                    items = if (nextPage == 1) newItems else it.items + newItems,
                    loadState = if (newItems.isNotEmpty()) LoadState.IDLE else LoadState.NO_MORE,
                    hasMore = newItems.isNotEmpty(),
                    currentPage = nextPage
                )
            }


            //自动轮播
            if (!viewModel.isRefreshing.value && newItems.isEmpty() && viewModel.pageIndex.intValue + 1 < viewModel.coupons.value.items.size) {
                // Moves on only while pageIndex + 1 is below the size of coupons' items. With 4
                // items, index 2 goes to 3, and index 3 stops.
                viewModel.pageIndex.intValue += 1
                Log.i(viewModel.logTag, "coupon: selectedIndex = ${viewModel.pageIndex.intValue}")
                viewModel.resetState()
                viewModel.loadCoupons()
            } else {
                    Log.i(viewModel.logTag, "coupon: manual is true or newItems is not empty or " +
                            "selectedIndex(${viewModel.pageIndex.intValue}) + 1 > couponCategory.value.items.size(${viewModel.coupons.value.items.size})")
            }

        } else {
            // A failed reply keeps the loaded items and only marks ERROR.
            viewModel.stateFlow.update { it.copy(loadState = LoadState.ERROR) }
        }
        viewModel.emitRefreshing(false)
    }
}
