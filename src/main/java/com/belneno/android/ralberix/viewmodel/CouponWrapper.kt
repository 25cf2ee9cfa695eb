package com.belneno.android.ralberix.viewmodel

/**
 * Holds a list of coupon entries of any type, nulls allowed.
 */
data class CouponWrapper(
    val items: List<com.belneno.android.ralberix.entity.Coupon>
)
