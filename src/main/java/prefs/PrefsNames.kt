/*
 * Gives the shared store further names; every method hands its work to PrefsHolder, which opens
 * the file again when needed.
 */
package prefs

import android.content.SharedPreferences

/** The same store as [PrefsHolder] (the same SharedPreferences instance), under the name some callers use. */
object PrefsUtil {
    /**
     * Each object copies PrefsHolder.store() once, when it is first touched. If no store existed
     * then, this field stays null even though the methods still work.
     */
    @JvmField
    var prefs: SharedPreferences? = PrefsHolder.store()
    /**
     * Holds the same reference as prefs at initialisation; nothing updates it afterwards.
     */
    @JvmField
    var preferences: SharedPreferences? = prefs
    @JvmField
    var sharedPreferences: SharedPreferences? = prefs

    @JvmStatic
    fun put(key: String, value: Any?) = PrefsHolder.put(key, value)
    @JvmStatic
    fun save(key: String, value: Any?) = PrefsHolder.put(key, value)
    @JvmStatic
    fun putString(key: String, value: String?) = PrefsHolder.putString(key, value)
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = PrefsHolder.putBoolean(key, value)
    @JvmStatic
    fun getString(key: String, default: String?): String? = PrefsHolder.getString(key, default)
    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean? = PrefsHolder.getBoolean(key, default)
}

/** The same store as [PrefsHolder]. */
object SpUtil {
    /**
     * Captured once, like PrefsUtil.prefs.
     */
    @JvmField
    var preferences: SharedPreferences? = PrefsHolder.store()
    @JvmStatic
    fun put(key: String, value: Any?) = PrefsHolder.put(key, value)
    /**
     * Same typed read as PrefsHolder.get: a missing key or a mismatched type gives default.
     */
    @JvmStatic
    fun <T> get(key: String, default: T): T = PrefsHolder.get(key, default)
}

/** The same store as [PrefsHolder]. */
object Prefs {
    @JvmField
    var preferences: SharedPreferences? = PrefsHolder.store()
    @JvmStatic
    fun put(key: String, value: Any?) = PrefsHolder.put(key, value)
}

/** The same store as [PrefsHolder]. */
object PrefStore {
    @JvmField
    var sharedPreferences: SharedPreferences? = PrefsHolder.store()
}
