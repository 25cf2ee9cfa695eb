/*
 * Replaces every occurrence; for example, "a-b-c" with "-" replaced by "+" gives "a+b+c".
 */
package kotlin.text

/** The shrunk name of the StringsKt (StringsJVM) facade: `D` is replace(old, new). */
object r_2 {
    @JvmStatic
    fun D(string: String, oldValue: String, newValue: String): String = string.replace(oldValue, newValue)
}
