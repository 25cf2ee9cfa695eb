package com.belneno.android.ralberix.viewmodel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

import com.belneno.android.ralberix.database.OrderStepDao
import com.belneno.android.ralberix.entity.OrderStepStatus

/**
 * The callback runs in the launched coroutine, not switched to the main thread here.
 */
fun OrderStatusViewModel.getOrderStepStatus(id: String, callback: (OrderStepStatus?) -> Unit) = viewModelScope.launch {
        val status = (repository.e as OrderStepDao).queryById(id)
        callback.invoke(status)
    }

/**
 * The same query as the suspend body the order page's status observer runs inside its own
 * coroutine (ui.page.ObserveOrderStatusCoroutine): the step status of order [id], handed to
 * [callback].
 */
suspend fun OrderStepStatusSuspend(viewModel: OrderStatusViewModel, id: String, callback: (OrderStepStatus?) -> Unit) {
    val status = (viewModel.repository.e as OrderStepDao).queryById(id)
    callback.invoke(status)
}
