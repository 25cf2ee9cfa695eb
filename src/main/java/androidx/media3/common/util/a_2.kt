/*
 * Forwards to checkState: a false expression throws IllegalStateException, and a true one does
 * nothing.
 */
package androidx.media3.common.util

/** Shrunk media3 Assertions: [j] is checkState(expression). */
object a_2 {
    @JvmStatic
    fun j(expression: Boolean) = Assertions.checkState(expression)
}
