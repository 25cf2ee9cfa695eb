package com.belneno.android.ralberix.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OrderStepLoader(private val viewModel: OrderStatusViewModel, private val id: String, private val index: Int) {
    fun load() {
        // Checks whether the step exists first, then loads it if present and inserts it otherwise,
        // each in its own coroutine.
        viewModel.viewModelScope.launch(block = OrderStepStatusSuspend(viewModel, id, { existing ->
            if (existing != null) {
                viewModel.viewModelScope.launch(block = LoadOrderStepCoroutine(viewModel, id, index))
            } else {
                viewModel.viewModelScope.launch(block = InsertOrderStep(viewModel, id, index))
            }
        }))
    }
}
