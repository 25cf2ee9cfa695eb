/*
 * Reads boolean config flags, and the caller's default covers a null from the store.
 */
package config

import prefs.PrefsHolder

/** Server config flags as the config loader stored them (the app's key-value store). */
object ConfigStore {
    /**
     * The elvis covers a null returned by PrefsHolder, so the result is never null.
     */
    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = PrefsHolder.getBoolean(key, default) ?: default
}
