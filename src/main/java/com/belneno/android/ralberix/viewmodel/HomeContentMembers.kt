/*
 * Adapts the hall and coupon list states for HomeContent. hallDataState maps each paged hall state
 * to a DataState, choosing by load state and by whether items exist. The coupon members read
 * CouponViewModel's read-only flow and keep only free-dine coupons. loadCoupon resets the list
 * before a first-page request, and findApplicableCoupons keeps the coupons whose platform type
 * matches the hall's.
 */
package com.belneno.android.ralberix.viewmodel

import android.app.Activity
import com.belneno.android.ralberix.entity.CouponData
import com.belneno.android.ralberix.entity.ShopInfo
import com.belneno.android.ralberix.ui.page.DataState
import com.belneno.android.ralberix.ui.page.Params
import com.belneno.android.ralberix.ui.page.TrialParty
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import state.LoadState

// The view-model members the home hall-and-coupon page (ui.page.HomeContent) calls, over what the
// view models already load: the hall list (HallListViewModel.filterState, getShopHallList) and the
// coupon list (CouponViewModel.stateFlow, ServiceAPI.coupon).

/**
 * The hall list as a load state (HallListViewModel.dataState): a first load is Loading, a reload
 * over shown halls Revalidating, a failure with no halls Error(message), anything else Success(halls).
 */
fun hallDataState(listState: StateFlow<PullUpListState2<ShopInfo>>): Flow<DataState<List<ShopInfo>>> =
    listState.map { state ->
        when {
            // Example: LOADING with 0 items gives Loading, while LOADING with 12 items gives
            // Revalidating, so a reload keeps the shown halls visible.
            state.loadState == LoadState.LOADING ->
                if (state.items.isEmpty()) DataState.Loading else DataState.Revalidating
            // ERROR with halls already shown falls through to Success, so the old halls stay on
            // screen instead of an error page.
            state.loadState == LoadState.ERROR && state.items.isEmpty() -> DataState.Error(state.errorMessage)
            else -> DataState.Success(state.items)
        }
    }

/** Reloads the hall list from its first page (the pull refresh of HomeContent). */
fun HallListViewModel.refresh() = FilterViewModel.refreshAll(this)

/** The coupon list state (the coupon request's pages), as HomeContent reads it. */
val CouponViewModel.uiState: StateFlow<PullUpListState> get() = stateFlowReadonly

/** The coupons loaded so far (ServiceAPI.coupon's tripartiteFreeDineCouponList pages). */
val PullUpListState.couponData: List<CouponData.TripartiteFreeDineCoupon>
    get() = items.filterIsInstance<CouponData.TripartiteFreeDineCoupon>()

/**
 * The coupon request from [page] (page 1 starts over) of the current category (loadCoupons; its
 * page size is the list state's, 10). The coupon endpoint has no filter for the two [TrialParty]
 * flags, which HomeContent leaves unset (NOT_YES).
 */
fun CouponViewModel.loadCoupon(
    tripartite: TrialParty,
    vip: TrialParty,
    page: Int,
    size: Int,
    activity: Activity?,
) {
    // Page 0 or 1 starts over. For page 3 the state is kept, so loadCoupons goes on from where the
    // list stands.
    if (page <= 1) resetState()
    loadCoupons()
}

/**
 * The coupons that apply to a hall: those of the hall's platform ([brand], its platformType). A
 * coupon names no shop, so [id] matches nothing further; [params] is unset.
 */
fun UserViewModel.findApplicableCoupons(
    brand: String?,
    id: String?,
    couponData: List<CouponData.TripartiteFreeDineCoupon>,
    params: Params?,
): List<CouponData.TripartiteFreeDineCoupon> = couponData.filter { it.platformType == brand }
