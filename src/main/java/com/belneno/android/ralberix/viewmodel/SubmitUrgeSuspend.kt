/*
 * After a one-second delay, writes the urge status through OrderUrgeDao, starts a reload of all
 * stored urge statuses into urgeState, and posts the caller's callback to the main thread.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import com.belneno.android.ralberix.database.OrderUrgeDao
import com.belneno.android.ralberix.entity.OrderUrgeStatus
import com.belneno.baseui.viewmodel.BaseViewModel
import kotlinx.coroutines.delay

suspend fun OrderListViewModel2.submitUrgeSuspend(urge: OrderUrgeStatus, onSuccess: () -> Unit) {
    delay(1000)
    (orderUrgeDao.e as OrderUrgeDao).updateStatus(urge)
    launchTask { loadUrgeStatusSuspend() }
    BaseViewModel.runOnMain { onSuccess() }
}

/** FactoryDispatchFunction 2: the success callback of [submitUrgeSuspend], posted to the main thread. */
@JvmName("f")
fun runUrgeSubmitted(onSuccess: () -> Unit): Any? = onSuccess()
