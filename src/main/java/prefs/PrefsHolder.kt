/*
 * Opens the app's SharedPreferences file once and shares it through four fields that hold the same
 * reference. Reads and writes go through store(). If the first open failed, store() opens the file
 * again and refreshes all four fields. Until a store exists, writes are dropped and reads return
 * their defaults.
 */
package prefs

import android.content.Context
import android.content.SharedPreferences
import app.util.AppContextHolder

/**
 * The app's key-value store: one SharedPreferences file that every prefs/storage name reads and
 * writes (PrefsUtil, SpUtil, Prefs, PrefStore, storage.* point here).
 */
object PrefsHolder {
    const val FILE_NAME = "ralberix_prefs"

    private fun open(): SharedPreferences? =
        try {
            // Any exception while getting the context or the file yields null, so initialising the
            // object does not fail.
            AppContextHolder.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        } catch (e: Exception) {
            null
        }

    @JvmField
    var prefs: SharedPreferences? = open()

    @JvmField
    var preferences: SharedPreferences? = prefs

    @JvmField
    var sp: SharedPreferences? = prefs

    @JvmField
    var sharedPreferences: SharedPreferences? = prefs

    /** The store, opened on first use once the application context exists. */
    @JvmStatic
    fun store(): SharedPreferences? {
        // Only prefs is checked; once it is set, later calls return it unchanged.
        if (prefs == null) {
            val opened = open()
            prefs = opened
            preferences = opened
            sp = opened
            sharedPreferences = opened
        }
        return prefs
    }

    @JvmStatic
    fun putString(key: String, value: String?) {
        // apply updates memory at once and writes to disk in the background; a null value removes
        // the key, as SharedPreferences.Editor.putString does.
        store()?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun saveString(key: String, value: String?) = putString(key, value)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        store()?.edit()?.putBoolean(key, value)?.apply()
    }

    @JvmStatic
    fun saveBoolean(key: String, value: Boolean) = putBoolean(key, value)

    /** An editor of the store (null before the application context exists). */
    @JvmStatic
    val editor: SharedPreferences.Editor? get() = store()?.edit()

    /** Stores value under key with the editor call of its type. */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = store()?.edit() ?: return
        // A null value removes the key. A Double is kept as a Float, so 0.1 is stored with float
        // precision. Any other type, such as a List, is kept as its toString text.
        when (value) {
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Double -> editor.putFloat(key, value.toFloat())
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun save(key: String, value: Any?) = put(key, value)

    /**
     * Returns default when there is no store or the stored string is null.
     */
    @JvmStatic
    fun getString(key: String, default: String?): String? = store()?.getString(key, default) ?: default

    /**
     * Always non-null: a missing store falls back to the non-null default.
     */
    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean? = store()?.getBoolean(key, default) ?: default

    /** Reads key with the getter of the default's type. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> get(key: String, default: T): T {
        val p = store() ?: return default
        // Checking first keeps a missing key at the default; the p.all branch below has no default
        // of its own.
        if (!p.contains(key)) return default
        return try {
            // A stored value of another type makes the getter throw ClassCastException, which
            // yields default: an Int 5 read with default "x" returns "x". A Double default reads
            // the float back, so 0.1 returns about 0.10000000149. The cast to T is unchecked, so a
            // mismatch from the last branch shows up at the caller instead.
            when (default) {
                is String -> p.getString(key, default)
                is Boolean -> p.getBoolean(key, default)
                is Int -> p.getInt(key, default)
                is Long -> p.getLong(key, default)
                is Float -> p.getFloat(key, default)
                is Double -> p.getFloat(key, default.toFloat()).toDouble()
                else -> p.all[key]
            } as T
        } catch (e: ClassCastException) {
            default
        }
    }
}
