/*
 * Gives several entry points to one SharedPreferences store, all backed by PrefsHolder. Writes and
 * reads always go through PrefsHolder's own methods. The exposed fields, by contrast, are read
 * from PrefsHolder.store() once, when their object is first used, and can be reassigned. The
 * top-level sharedPreferences property instead asks PrefsHolder again on every access.
 */
package storage

import android.content.SharedPreferences
import prefs.PrefsHolder

/** The app's key-value store, the same SharedPreferences as [prefs.PrefsHolder]. */
object PrefsUtil {
    /**
     * Reassigning this field does not change what put or getString use, since those call
     * PrefsHolder directly.
     */
    @JvmField
    var prefs: SharedPreferences? = PrefsHolder.store()

    @JvmStatic
    fun put(key: String, value: Any?) = PrefsHolder.put(key, value)
    /**
     * save is the same call as put, with the same key and value.
     */
    @JvmStatic
    fun save(key: String, value: Any?) = PrefsHolder.put(key, value)
    @JvmStatic
    fun putString(key: String, value: String?) = PrefsHolder.putString(key, value)
    @JvmStatic
    fun getString(key: String, default: String?): String? = PrefsHolder.getString(key, default)
    /**
     * The result is nullable even though a non-null default is passed in; it is whatever
     * PrefsHolder returns.
     */
    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean? = PrefsHolder.getBoolean(key, default)
}

/** The same store as [prefs.PrefsHolder]. */
object AppPreferences {
    @JvmField
    var sharedPreferences: SharedPreferences? = PrefsHolder.store()
}

/** The same store as [prefs.PrefsHolder]. */
object AppPrefs {
    @JvmField
    var preferences: SharedPreferences? = PrefsHolder.store()
}

/** The same store as [prefs.PrefsHolder]. */
object Prefs {
    @JvmField
    var preferences: SharedPreferences? = PrefsHolder.store()
}

/** The same store as [prefs.PrefsHolder]. */
object SharedPrefHolder {
    @JvmStatic
    fun putString(key: String, value: String?) = PrefsHolder.putString(key, value)
}

/** The store itself, for callers that read it directly. */
val sharedPreferences: SharedPreferences?
    get() = PrefsHolder.store()
