/*
 * Applies launch's default arguments according to a bit mask, then launches.
 */
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The shrunk name of the BuildersKt facade: `k` is launch$default (its last int is the $default mask). */
object B_2 {
    @JvmStatic
    fun k(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int
    ): Job {
        // Bit 1 selects EmptyCoroutineContext and bit 2 selects CoroutineStart.DEFAULT. Mask 3
        // ignores both passed values; mask 0 requires both to be non-null, or !! throws.
        val realContext = if (mask and 1 != 0) EmptyCoroutineContext else context!!
        val realStart = if (mask and 2 != 0) CoroutineStart.DEFAULT else start!!
        @Suppress("UNCHECKED_CAST")
        return scope.launch(realContext, realStart, block as suspend CoroutineScope.() -> Unit)
    }
}
