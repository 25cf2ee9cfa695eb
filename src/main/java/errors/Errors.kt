/*
 * Throws IllegalArgumentException with the message; the Nothing return type ends the caller's
 * control flow here.
 */
package errors

/** Outlined throws. */
object Errors {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
