/*
 * Suspend block that sets owner.flashFlow to true and then false, waiting half a second after
 * each, and then calls setLocating(false).
 */
package com.belneno.android.ralberix.viewmodel

import kotlinx.coroutines.CoroutineScope

class FlagPulseLambda(
    private val owner: HallListViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The compiled Java launch (HallListViewModel) passes the completion continuation (null) last. */
    constructor(owner: HallListViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner)

    override suspend operator fun invoke(scope: CoroutineScope): Unit {
        owner.flashFlow.emit(true)
        kotlinx.coroutines.delay(500)
        owner.flashFlow.emit(false)
        kotlinx.coroutines.delay(500)
        // This runs only once both delays have finished, so cancelling the coroutine during a
        // delay leaves the locating flag unchanged.
        owner.setLocating(false)
    }
}
