/*
 * Exposes the library's internal exit-transition implementation to Java callers; the suppressions
 * let this file construct that internal class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.animation

/**
 * Renamed ExitTransitionImpl (internal in the library, so Java cannot name or build it): [a] wraps
 * the transition data into the exit transition.
 */
object u0_2 {
    @JvmStatic
    fun a(data: TransitionData): ExitTransition = ExitTransitionImpl(data)
}
