/*
 * Throws IllegalArgumentException with the given message; the Nothing return type ends the
 * caller's flow at the call.
 */
package app.checks

/** Compose's outlined precondition failure. */
object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
