/*
 * contains compares case-sensitively. trim removes leading and trailing characters that
 * isWhitespace accepts.
 */
package kotlin.text

/** The shrunk name of the StringsKt facade: `K` is contains, `k0` is trim. */
object k_2 {
    @JvmStatic
    fun K(string: CharSequence, other: CharSequence): Boolean = string.contains(other)

    @JvmStatic
    fun k0(string: CharSequence): CharSequence = string.trim()
}
