package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.viewmodel.StoreManageViewModel

/**
 * Reloads store info; the false argument is passed through unchanged.
 */
suspend fun merchantSyncCoroutine(merchantViewModel: StoreManageViewModel) {
    merchantViewModel.loadStoreInfo(false, false)
}

/**
 * [merchantSyncCoroutine] as the load-more action a list holds (ScreenComposable kind 5 hands it to
 * PagedItemList); the continuation argument of its compiled form is not used.
 */
class MerchantSyncCoroutine(
    val merchantViewModel: StoreManageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = merchantSyncCoroutine(merchantViewModel)
}
