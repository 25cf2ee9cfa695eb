/*
 * Invoking the instance waits one second, stores the order number and status as an urge record
 * through the DAO, asks the view model to reload urge status, then runs onSuccess on the main
 * thread.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.android.ralberix.database.OrderUrgeDao
import com.belneno.baseui.viewmodel.runOnMain

import kotlinx.coroutines.delay

/**
 * 提交订单催促请求流程。
 */
class OrderUrgeRequest(
    private val viewModel: OrderListViewModel2,
    private val orderNum: String,
    private val status: Int,
    private val onSuccess: () -> Unit
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: OrderListViewModel2, orderNum: String, status: Int, onSuccess: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, orderNum, status, onSuccess)

    companion object {
        @JvmStatic
        @JvmName("f")
        fun runOnSuccess(action: () -> Unit): Any? = run {
            action.invoke()
        }
    }

    override suspend operator fun invoke() {
        // If the coroutine is cancelled during this wait, nothing is inserted and onSuccess never
        // runs.
        delay(1000)
        (viewModel.orderUrgeDao.dao as OrderUrgeDao).insertUrge(orderNum, status)
        // Starts only after the insert has returned, so the reload can see the new record.
        viewModel.launchWithErrorHandler {
            viewModel.loadUrgeStatusSuspend()
        }
        viewModel.runOnMain { runOnSuccess(onSuccess) }
    }
}
