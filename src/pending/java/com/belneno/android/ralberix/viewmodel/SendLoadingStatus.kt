package com.belneno.android.ralberix.viewmodel

class SendLoadingStatus(
    private val viewModel: FilterViewModel,
    private val loading: Boolean
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(loading: Boolean, viewModel: FilterViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, loading)

    override suspend fun invoke() = sendLoadingStatus()

    suspend fun sendLoadingStatus() {
        println("--------sendLoadingStatus loading is $loading")
        // Suspends until the loading flag is accepted by refreshEvents.
        viewModel.refreshEvents.emit(loading)
    }
}
