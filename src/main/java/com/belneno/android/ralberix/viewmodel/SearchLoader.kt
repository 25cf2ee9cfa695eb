/*
 * Launchable suspend block holding the hall view model and a callback; invoking it suspends in
 * loadCouponBanner with that callback, and loadCouponBanner decides when the callback runs.
 */
package com.belneno.android.ralberix.viewmodel

import kotlin.coroutines.Continuation

/**
 * The launch block of HallListViewModel.initSearch: loads the coupon banners into searchHistory
 * (loadCouponBanner), then runs onSuccess. The continuation slot of the compiled constructor
 * carries nothing.
 */
internal class SearchLoader(
    private val owner: HallListViewModel,
    private val onSuccess: () -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = owner.loadCouponBanner(onSuccess)
}
