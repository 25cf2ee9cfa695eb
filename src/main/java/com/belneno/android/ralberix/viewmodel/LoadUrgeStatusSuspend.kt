package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.belneno.android.ralberix.database.OrderUrgeDao
import kotlinx.coroutines.flow.update

suspend fun OrderListViewModel2.loadUrgeStatusSuspend() {
    // Replaces the whole urge state with every row stored in the table.
    val result = (orderUrgeDao.e as OrderUrgeDao).getAll()
    Log.i(logTag, "getUrgeStatus: result.size = ${result.size}")
    urgeState.update {
        it.copy(result)
    }
}

/** [loadUrgeStatusSuspend] as the order page calls it (OrderActivity: LoadUrgeStatusSuspend(viewModel) in its launched block). */
suspend fun LoadUrgeStatusSuspend(viewModel: OrderListViewModel2) = viewModel.loadUrgeStatusSuspend()
