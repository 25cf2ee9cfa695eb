/*
 * Handles a PayInfo by refreshing the user and reloading the store page list. refreshUserInfo is
 * started with a PagerPageCountProvider callback, and then dialogState is reset and asked to load
 * its next page.
 */
package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.viewmodel.refreshUserInfo

import com.belneno.android.ralberix.entity.PayInfo
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import pager.PagerPageCountProvider

class PayInfoCallback2(
    val kind: Int,
    val dialogState: StoreManageViewModel,
    val viewModel: UserViewModel,
) : Function1<PayInfo, Unit> {
    override fun invoke(payInfo: PayInfo) {
        // All three branches run the same steps, so the value of kind does not change the outcome.
        when (kind) {
            0 -> {
                val refreshCallback = PagerPageCountProvider(16)
                viewModel.refreshUserInfo(onComplete = refreshCallback)
                // The reset comes before loadNextPage(true), so the load runs against freshly
                // reset page state.
                dialogState.resetPageState()
                dialogState.loadNextPage(true)
            }
            1 -> {
                val refreshCallback = PagerPageCountProvider(16)
                viewModel.refreshUserInfo(onComplete = refreshCallback)
                dialogState.resetPageState()
                dialogState.loadNextPage(true)
            }
            else -> {
                val refreshCallback = PagerPageCountProvider(16)
                viewModel.refreshUserInfo(onComplete = refreshCallback)
                dialogState.resetPageState()
                dialogState.loadNextPage(true)
            }
        }
    }
}
