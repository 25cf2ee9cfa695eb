/*
 * Drops each value equal to the previous one; for example, 1, 1, 2, 1 emits 1, 2, 1.
 */
package kotlinx.coroutines.flow

/** The shrunk name of the merged FlowKt facade, for the member the Kotlin callers use: `h` is distinctUntilChanged. */
object g {
    @JvmStatic
    fun <T> h(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()
}
