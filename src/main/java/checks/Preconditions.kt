/*
 * Three functions that all throw IllegalArgumentException with the given message. Their Nothing
 * return type lets callers use them where a value is expected.
 */
package checks

/** Outlined argument checks. */
object Preconditions {
    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Outlined argument checks (see [errors.Errors]). */
typealias InlineChecks = errors.Errors
typealias ArgumentChecks = errors.Errors
