/*
 * Looks up the stored step status for id. In the callback it launches loadOrderStep when a status
 * exists, or insertOrderStep when it is null, both in viewModelScope.
 */
package com.belneno.android.ralberix.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OrderStepLoader(private val viewModel: OrderStatusViewModel, private val id: String, private val index: Int) {
    fun load() {
        viewModel.getOrderStepStatus(id, { existing ->
            if (existing != null) {
                viewModel.viewModelScope.launch { viewModel.loadOrderStep(id, index) }
            } else {
                viewModel.viewModelScope.launch { viewModel.insertOrderStep(id, index) }
            }
        })
    }
}
