package com.belneno.android.ralberix.viewmodel

/**
 * Holds a list of coupon entries of any type, nulls allowed.
 */
data class CouponWrapper(
    val items: List<com.belneno.android.ralberix.entity.Coupon>,
    /** The list's load state (a failed load sets ERROR and stops paging). */
    val loadState: state.LoadState = state.LoadState.IDLE,
    val hasMore: Boolean = true,
)
