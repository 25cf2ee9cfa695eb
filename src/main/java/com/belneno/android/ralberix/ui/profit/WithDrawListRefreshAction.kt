/*
 * Reloads the shops by calling loadShops(false) on ShopDetailViewModel, used here under a
 * different alias.
 */
package com.belneno.android.ralberix.ui.profit

import com.belneno.android.ralberix.viewmodel.ShopDetailViewModel as WithDrawOrderListViewModel

suspend fun WithDrawListRefreshAction(withDrawOrderListViewModel: WithDrawOrderListViewModel) {
    withDrawOrderListViewModel.loadShops(false)
}
