/*
 * Offers small text helpers with static access for Java.
 */
package strings

/** Text checks. */
object StringUtil {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()
}

/** A builder holding prefix, value and suffix, as the compiled string concatenation outlined it. */
object StringBuilders {
    /**
     * Example: of(3, "(", ")") builds "(3)".
     */
    @JvmStatic
    fun of(value: Int, prefix: String, suffix: String): java.lang.StringBuilder =
        java.lang.StringBuilder().append(prefix).append(value).append(suffix)
}
