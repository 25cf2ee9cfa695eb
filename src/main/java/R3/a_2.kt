/*
 * Stores a string preference through the app's shared holder. The value may be null.
 */
package R3

import prefs.PrefsHolder

/** A shrunk holder of the app's preference store: `c` stores a string (PrefsHolder.putString). */
object a_2 {
    @JvmStatic
    fun c(key: String, value: String?) = PrefsHolder.putString(key, value)
}
