package com.belneno.android.ralberix.viewmodel

import kotlin.coroutines.CoroutineContext

// Cancellation callback that ignores the cause; mode 0 serves String values, mode 1 Void values
class CauseHandler(@JvmField val mode: Int) : (Throwable, Any?, CoroutineContext) -> Unit {
    /**
     * Ignores the cause, value and context entirely.
     */
    override fun invoke(cause: Throwable, value: Any?, context: CoroutineContext) = Unit

    companion object {
        /**
         * Exposed as static fields so Java callers can share these instances instead of creating
         * new ones.
         */
        @JvmField
        val NoOpCauseHandler = CauseHandler(0)

        @JvmField
        val NoOpVoidHandler = CauseHandler(1)
    }
}
