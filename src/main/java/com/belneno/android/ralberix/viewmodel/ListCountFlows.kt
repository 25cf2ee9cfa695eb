@file:JvmName("ListCountFlows")

package com.belneno.android.ralberix.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** The number of items a paged list view model holds, as a state flow (OrderListViewModel.countFlow). */
fun itemCountFlow(viewModel: BaseListViewModel): StateFlow<Int> =
    viewModel.stateFlow.map { it.items.size }.stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, 0)
