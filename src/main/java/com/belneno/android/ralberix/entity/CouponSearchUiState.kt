/*
 * Models a coupon search screen as idle, no result, or success carrying the found coupons.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

sealed class CouponSearchUiState : Serializable {

    object Idle : CouponSearchUiState()
    object NoResult : CouponSearchUiState()
    data class Success(
        val results: List<CouponData.TripartiteFreeDineCoupon>
    ) : CouponSearchUiState()
}
