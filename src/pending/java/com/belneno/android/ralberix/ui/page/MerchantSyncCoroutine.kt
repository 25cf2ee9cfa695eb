package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.viewmodel.StoreManageViewModel

/**
 * Reloads store info; the false argument is passed through unchanged.
 */
suspend fun merchantSyncCoroutine(merchantViewModel: StoreManageViewModel) {
    merchantViewModel.loadStoreInfo(false, false)
}
