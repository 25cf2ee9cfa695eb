/*
 * Error callback for CouponViewModel requests. It always prints the stack trace; only kind 6
 * changes state, copying the list state with loadState ERROR while keeping its items.
 */
package com.belneno.android.ralberix.viewmodel

import kotlinx.coroutines.flow.update
import state.LoadState

/**
 * Failure of a CouponViewModel request; [kind] picks the request (6: a coupon page load, which
 * leaves the list in the ERROR state so a pull can retry it).
 */
class CouponErrorHandler(private val viewModel: CouponViewModel, private val kind: Int) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        e.printStackTrace()
        when (kind) {
            6 -> viewModel.stateFlow.update { it.copy(loadState = LoadState.ERROR) }
        }
    }
}
