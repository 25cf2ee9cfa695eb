/*
 * Suspends just to call searchStores on the given view model with an empty string.
 */
package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.viewmodel.StoreManageViewModel

suspend fun ResetMerchantQueryEffect(mechantViewModel: StoreManageViewModel) {
    mechantViewModel.searchStores("")
}
