/*
 * Calls loadMore on the given OrderListViewModel once and, unlike refreshIncomeCoroutine, does not
 * reset it first.
 */
package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.viewmodel.OrderListViewModel

//今日收益
suspend fun refreshTodayIncomeCoroutine(todayIncomeViewModel: OrderListViewModel) {
    todayIncomeViewModel.loadMore()
}
