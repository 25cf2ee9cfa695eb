/*
 * Suspends for timeMillis without blocking the thread; cancellation ends the wait early.
 */
package kotlinx.coroutines

/** The shrunk name of the DelayKt facade: `b` is delay. */
object G_2 {
    suspend fun b(timeMillis: Long) = delay(timeMillis)
}
