/*
 * Wraps a CouponViewModel as a suspend function object, so a list can hold it as its load-more
 * callback; each invocation suspends until loadCoupons returns, and the continuation argument is
 * not stored.
 */
package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.viewmodel.CouponViewModel
import kotlin.coroutines.Continuation

/**
 * The load-more task of the activity list (ActivityListContent), remembered per view model: loads
 * the next page of coupons. [completion] is the continuation slot of the compiled suspend lambda.
 */
class ActivityLoadTask(
    private val viewModel: CouponViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.loadCoupons()
    }
}
