/*
 * Declares a sealed load state with four cases, plus an enum and three classes that have no
 * members. The Nothing-typed cases fit any DataState<T> because T is declared out.
 */
package com.belneno.android.ralberix.ui.page

/**
 * The load state of the home hall list (HomeContent reads HallListViewModel.dataState): loading,
 * revalidating (a reload over shown data), failed with a message, or loaded with its data.
 */
sealed class DataState<out T> {
    /**
     * One shared instance, compared by identity; it carries no data.
     */
    object Loading : DataState<Nothing>()
    object Revalidating : DataState<Nothing>()
    /**
     * A data class, so two errors with the same message are equal; the message may be null.
     */
    data class Error(val message: String?) : DataState<Nothing>()
    /**
     * Carries the loaded value; equality follows data.
     */
    data class Success<out T>(val data: T) : DataState<T>()
}

/** Whether a coupon filter of the coupon request (CouponViewModel.loadCoupon) is set. */
enum class TrialParty { YES, NOT_YES }

/** The coupon-matching parameters a hall item passes to findApplicableCoupons (none are set). */
class Params

/** A hall item's VIP express-delivery coupon (HomeContent leaves it unset). */
class VipExpressCouponData

/** A hall item's VIP ride coupon (HomeContent leaves it unset). */
class VipRideCouponData
