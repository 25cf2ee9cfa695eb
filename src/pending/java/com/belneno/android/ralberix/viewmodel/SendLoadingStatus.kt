package com.belneno.android.ralberix.viewmodel

class SendLoadingStatus(
    private val viewModel: FilterViewModel,
    private val loading: Boolean
) {
    suspend fun sendLoadingStatus() {
        println("--------sendLoadingStatus loading is $loading")
        // Suspends until the loading flag is accepted by refreshEvents.
        viewModel.refreshEvents.emit(loading)
    }
}
