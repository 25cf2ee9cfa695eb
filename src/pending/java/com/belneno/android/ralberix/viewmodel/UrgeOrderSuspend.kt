package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.database.OrderUrgeDao

class UrgeOrderSuspend(
    private val orderListViewModel2: OrderListViewModel2,
    private val orderNum: String
) {
    /**
     * The local urge record for orderNum is deleted first. Urge status is then reloaded, and that
     * reload runs through launchWithErrorHandler.
     */
    suspend operator fun invoke() {
        orderListViewModel2.orderUrgeDao.dao.let {
            (it as OrderUrgeDao).deleteByOrderId(orderNum)
        }
        launchWithErrorHandler(orderListViewModel2, LoadUrgeStatusSuspend(orderListViewModel2))
    }
}
