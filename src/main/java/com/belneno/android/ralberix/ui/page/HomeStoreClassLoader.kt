/*
 * Requests the pin list through ApiViewModel, passing the filter model and a null second argument,
 * unless store classes are already marked loaded and hold items.
 */
package com.belneno.android.ralberix.ui.page
import com.belneno.android.ralberix.viewmodel.storeClassState
import com.belneno.android.ralberix.viewmodel.storeClassLoaded

import com.belneno.android.ralberix.viewmodel.ApiViewModel
import com.belneno.android.ralberix.viewmodel.FilterViewModel
import com.belneno.android.ralberix.viewmodel.LoadPinListAction
import app.util.AppLog

/**
 * 首页 - 加载类目
 */
internal suspend fun HomeStoreClassLoader(
    homeViewModel: FilterViewModel,
) {
    AppLog.w("--------getStoreClass---")
    // Either condition alone triggers the request, so a loaded flag with zero items still reloads.
    if (!homeViewModel.storeClassLoaded || homeViewModel.storeClassState().items.isEmpty()) {
        ApiViewModel.launch(homeViewModel, LoadPinListAction(homeViewModel, null))
    }
}
