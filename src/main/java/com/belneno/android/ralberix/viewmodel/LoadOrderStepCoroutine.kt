/*
 * Passes id and index to updateStep on repository.e after casting it to OrderStepDao, and the cast
 * throws for any other type.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.database.OrderStepDao

internal suspend fun OrderStatusViewModel.loadOrderStep(id: String, index: Int) {
    (repository.e as OrderStepDao).updateStep(id, index)
}
