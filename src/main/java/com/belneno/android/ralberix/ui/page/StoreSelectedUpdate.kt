/*
 * Switches the store view to a newly chosen shop: it resets paging, stores the selection, loads
 * the first page again and sets the page index.
 */
package com.belneno.android.ralberix.ui.page

import app.util.AppLog
import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel

suspend fun StoreSelectedUpdate(
    shopActivityQuota: ShopActivityQuota?,
    mechantViewModel: StoreManageViewModel
) { AppLog.w("------selectedStore is ${shopActivityQuota?.shopName}")
    mechantViewModel.resetPageState()

    // copy keeps every other store-info field and only replaces the selection; null here means all
    // stores.
    val jd = mechantViewModel.getStoreInfoState().copy(
        currentSelectedStore = shopActivityQuota
    )
    mechantViewModel.storeInfoState.value = jd

    // The load runs after the new selection is stored, so it uses the chosen shop.
    mechantViewModel.loadNextPage(true)
    mechantViewModel.updatePageIndex(3)
}
