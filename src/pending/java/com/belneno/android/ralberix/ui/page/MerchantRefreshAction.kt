package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.viewmodel.StoreManageViewModel

/**
 * Refreshes with false each time it is invoked; suitable as a pull-to-refresh callback.
 */
class MerchantRefreshAction(val mechantViewModel: StoreManageViewModel) : suspend () -> Unit {
    override suspend fun invoke() {
        mechantViewModel.refresh(false)
    }
}
