/*
 * Does nothing when userInfo or its id is null. Otherwise both view models are reset before either
 * loads, and then history loads before today's income.
 */
package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.viewmodel.LoadMoreViewModel2
import com.belneno.android.ralberix.viewmodel.OrderListViewModel

// Reloads today's and historical income once a user is known.
suspend fun refreshIncomeCoroutine(
    userInfo: Userinfo?,
    todayIncomeViewModel: OrderListViewModel,
    historyIncomeViewModel: LoadMoreViewModel2,
) {
    if (userInfo?.id != null) {
        todayIncomeViewModel.resetState()
        historyIncomeViewModel.resetState()
        historyIncomeViewModel.loadMore()
        //今日收益
        todayIncomeViewModel.loadMore()
    }
}
