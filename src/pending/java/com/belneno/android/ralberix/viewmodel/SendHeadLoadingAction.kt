package com.belneno.android.ralberix.viewmodel

import kotlinx.coroutines.CoroutineScope

class SendHeadLoadingAction(
    private val show: Boolean,
    private val viewModel: FilterViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        println("sendHeadLoadingStatus show =$show")
        // Suspends until collectors accept the value if the flow's buffer is full.
        viewModel.refreshEventsFlow.emit(show)
    }
}
