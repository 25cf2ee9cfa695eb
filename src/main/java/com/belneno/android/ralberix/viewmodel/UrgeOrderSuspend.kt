/*
 * Deletes the local urge record for one order, then reloads the urge status through
 * launchWithErrorHandler.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.database.OrderUrgeDao

class UrgeOrderSuspend(
    private val orderListViewModel2: OrderListViewModel2,
    private val orderNum: String
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(orderListViewModel2: OrderListViewModel2, orderNum: String, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(orderListViewModel2, orderNum)

    override suspend operator fun invoke() {
        // The dao is cast to OrderUrgeDao; the deletion runs before the reload is started, so the
        // reload reads the table after the row for orderNum is gone.
        orderListViewModel2.orderUrgeDao.dao.let {
            (it as OrderUrgeDao).deleteByOrderId(orderNum)
        }
        launchWithErrorHandler(orderListViewModel2) { orderListViewModel2.loadUrgeStatusSuspend() }
    }
}
