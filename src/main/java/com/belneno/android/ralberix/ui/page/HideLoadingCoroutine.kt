package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.viewmodel.StoreManageViewModel

suspend fun hideLoadingCoroutine(mechantViewModel: StoreManageViewModel) {
    // Passes false for the loading flag on the next page load.
    mechantViewModel.loadNextPage(false)
}

/**
 * [hideLoadingCoroutine] as the load-more action a list holds (ProfitContentLambda kind 2 hands it
 * to ShopActivityList); the continuation argument of its compiled form is not used.
 */
class HideLoadingCoroutine(
    val mechantViewModel: StoreManageViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = hideLoadingCoroutine(mechantViewModel)
}
