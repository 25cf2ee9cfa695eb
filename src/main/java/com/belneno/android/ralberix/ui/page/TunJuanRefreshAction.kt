/*
 * Wraps a suspend call to CouponViewModel.refresh so that it can be invoked from a coroutine.
 */
package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.viewmodel.CouponViewModel

internal class TunJuanRefreshAction(
    private val tunJuanViewModel: CouponViewModel,
) {
    suspend operator fun invoke() {
        tunJuanViewModel.refresh()
    }
}
