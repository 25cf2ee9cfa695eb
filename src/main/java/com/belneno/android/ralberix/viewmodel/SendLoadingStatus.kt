package com.belneno.android.ralberix.viewmodel

class SendLoadingStatus(
    private val viewModel: FilterViewModel,
    private val loading: Boolean
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The compiled Java call (FilterViewModel.launchRefresh, a launch block) passes the completion continuation (null) as a last argument. */
    constructor(loading: Boolean, viewModel: FilterViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, loading)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = sendLoadingStatus()

    suspend fun sendLoadingStatus() {
        println("--------sendLoadingStatus loading is $loading")
        // Suspends until the loading flag is accepted by refreshEvents.
        viewModel.refreshEvents.emit(loading)
    }
}
