/*
 * Stores an OrderStepStatus row that records the order id and the index of its finished step.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.database.OrderStepDao
import com.belneno.android.ralberix.entity.OrderStepStatus

suspend fun OrderStatusViewModel.insertOrderStep(orderId: String, orderIndex: Int) {
    (repository.e as OrderStepDao).insert(OrderStepStatus(orderId = orderId, finishedIndex = orderIndex))
}
