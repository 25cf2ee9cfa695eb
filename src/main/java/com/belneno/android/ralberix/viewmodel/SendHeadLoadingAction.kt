package com.belneno.android.ralberix.viewmodel

import kotlinx.coroutines.CoroutineScope

class SendHeadLoadingAction(
    private val show: Boolean,
    private val viewModel: FilterViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The compiled Java launch (FilterViewModel.launchLoad) passes the completion continuation (null) as a last argument. */
    constructor(show: Boolean, viewModel: FilterViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(show, viewModel)

    override suspend operator fun invoke(scope: CoroutineScope) {
        println("sendHeadLoadingStatus show =$show")
        // Suspends until collectors accept the value if the flow's buffer is full.
        viewModel.refreshEventsFlow.emit(show)
    }
}
