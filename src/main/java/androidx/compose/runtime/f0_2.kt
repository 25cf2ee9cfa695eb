package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext

/** MonotonicFrameClockKt under its shrunk name. */
object f0_2 {
    /** CoroutineContext.monotonicFrameClock */
    @OptIn(ExperimentalComposeApi::class)
    @JvmStatic
    fun a(coroutineContext: CoroutineContext): MonotonicFrameClock = coroutineContext.monotonicFrameClock
}
