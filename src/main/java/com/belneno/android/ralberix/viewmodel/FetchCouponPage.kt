/*
 * Loads one page of coupons for a keyword near the user's location and merges it into the pull-up
 * list state. Each successful answer's searchId is stored in lastQuery and sent with the next
 * request. An empty first page switches the UI to NoResult and starts loading recommended coupons.
 * Any other page replaces the items (page 1) or is appended to them. A failed request only sets
 * the load state to ERROR, so items and page stay as they were.
 */
package com.belneno.android.ralberix.viewmodel
import storage.PrefsUtil
import state.LoadState

import android.util.Log
import com.belneno.android.ralberix.entity.CouponSearchUiState
import kotlinx.coroutines.flow.update

suspend fun CouponSearchViewModel.fetchCouponPage(
    nextPage: Int,
    currentState: PullUpListState,
    keyword: String
) {
    val currentLocation = PrefsUtil.getCurrentLocation()
    val currentSelectLocation = PrefsUtil.getCurrentSelectLocation()
    // Each coordinate uses the selected location if there is one, and the current location
    // otherwise.
    val result = service.coupon(
        current = nextPage.toString(),
        size = currentState.size.toString(),
        lat = (currentSelectLocation?.latitude ?: currentLocation?.latitude).toString(),
        lon = (currentSelectLocation?.longitude ?: currentLocation?.longitude).toString(),
        keyword = keyword,
        searchId = lastQuery,
        category = ""
    )
    Log.d(logTag, "coupon() called result = $result")
    if (result.isSuccess) {
        val couponList = result.data?.tripartiteFreeDineCouponList.orEmpty()
        val newSize = couponList.size
        lastQuery = result.data?.searchId.orEmpty()
        if (nextPage == 1 && newSize == 0) {
            uiState.value = CouponSearchUiState.NoResult
            launchTracked(RecommendCouponsLoader(this)) { }
        } else {
            // An empty later page keeps the existing items, for example page 3 returning 0
            // coupons, and ends paging with NO_MORE and hasMore false.
            stateFlow.update { state ->
                state.copy(
                    items = if (nextPage == 1) couponList else state.items + couponList,
                    loadState = if (couponList.isNotEmpty()) {
                        LoadState.IDLE
                    } else {
                        LoadState.NO_MORE
                    },
                    hasMore = couponList.isNotEmpty(),
                    currentPage = nextPage
                )
            }
            uiState.value = CouponSearchUiState.Success(stateFlow.value.items as List<com.belneno.android.ralberix.entity.CouponData.TripartiteFreeDineCoupon>)
        }
    } else {
        stateFlow.update { state ->
            state.copy(loadState = LoadState.ERROR)
        }
    }
}
