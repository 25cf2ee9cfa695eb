/*
 * Cancels whatever A_2.d holds, then clears it, so a second call does nothing.
 */
package system

/** Releases what the app holds before its process is ended (the current toast). */
object AppCleanup {
    @JvmStatic
    fun release() {
        kotlin.collections.A_2.d?.cancel()
        kotlin.collections.A_2.d = null
    }
}
