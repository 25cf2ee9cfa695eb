package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.viewmodel.StoreManageViewModel

suspend fun hideLoadingCoroutine(mechantViewModel: StoreManageViewModel) {
    // Passes false for the loading flag on the next page load.
    mechantViewModel.loadNextPage(false)
}
