/*
 * Holds static access points to the application context, all reading AppContextHolder, plus a
 * debug flag and a reader for objects stored in PrefsHolder. Nothing here keeps state of its own.
 */
package common

import android.content.Context
import app.util.AppContextHolder
import app.util.AppLog
import com.alibaba.fastjson2.JSON
import prefs.PrefsHolder

/** The application context, the debug flag and the stored-object cache. */
object AppGlobals {
    /**
     * This and context() return the same context; two names serve different callers.
     */
    @JvmStatic
    fun getAppContext(): Context = AppContextHolder.getContext()

    /**
     * Returns the same value as getAppContext.
     */
    @JvmStatic
    fun context(): Context = AppContextHolder.getContext()

    /** Whether the app runs as a debuggable build. */
    @JvmStatic
    val isDebug: Boolean
        get() = try {
            (AppContextHolder.getContext().applicationInfo.flags and
                android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Exception) {
            // Any exception while reading the context or its flags yields false instead of
            // propagating.
            false
        }

    /** Objects kept in the app's store as text or JSON. */
    @JvmField
    val cache: ObjectCache = ObjectCache()

    /**
     * Holds no data: every getObject call reads the store again.
     */
    class ObjectCache {
        // A String type gets the stored text as is. Any other type is parsed from JSON by
        // fastjson2. A missing key or a parse failure gives null.
        @Suppress("UNCHECKED_CAST")
        fun <T> getObject(key: String, type: Class<T>): T? {
            // A key absent from the store ends the lookup with null before any parsing.
            val raw = PrefsHolder.getString(key, null) ?: return null
            // The cast is unchecked but matches, because the type was just compared with String.
            if (type == String::class.java) return raw as T
            return try {
                JSON.parseObject(raw, type)
            } catch (e: Exception) {
                // A malformed stored value is treated like a missing one.
                null
            }
        }
    }
}

/** The application context (held by [AppContextHolder]). */
object AppHelper {
    /**
     * Each accessor below reads AppContextHolder on every call.
     */
    @JvmStatic
    fun getContext(): Context = AppContextHolder.getContext()

    @JvmStatic
    fun appContext(): Context = AppContextHolder.getContext()

    /**
     * Returns the typed APP instance held by AppContextHolder.
     */
    @JvmStatic
    fun getApp(): com.belneno.android.ralberix.APP = AppContextHolder.getApp()
}

/** The application context (held by [AppContextHolder]). */
object AppContextProvider {
    /**
     * Reads the same holder as AppHelper.
     */
    @JvmStatic
    fun appContext(): Context = AppContextHolder.getContext()
}

/**
 * A top-level form for callers without an object receiver.
 */
fun context(): Context = AppContextHolder.getContext()

/** The app's debug log (lines go through [AppLog]). */
object Logger {
    // Each message goes straight to AppLog.log, and null is allowed.
    @JvmStatic
    fun log(message: String?) = AppLog.log(message)
}

/**
 * Top-level twin of Logger.log.
 */
fun printLog(message: String?) = AppLog.log(message)
