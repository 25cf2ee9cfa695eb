/*
 * Reads the app's version name from the package manager, and returns an empty string when the
 * lookup throws or the name is null.
 */
package utils

import app.util.AppContextHolder

/** The app's own package facts. */
object AppUtils {
    /** The installed version name ("" when unknown). */
    @JvmStatic
    fun getVersionName(): String = try {
        val context = AppContextHolder.getContext()
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
}
