/*
 * Emits the show flag into the coupon view model's events flow.
 */
package com.belneno.android.ralberix.viewmodel

class ShowEmitLambda(private val viewModel: CouponViewModel, private val show: Boolean) {
    suspend fun emit() {
        viewModel.events.emit(show)
    }
}
