/*
 * Performs the same application-context lookup as AppGlobals.get, under another static name.
 */
package helper

import android.content.Context
import app.util.AppContextHolder

/** The application context (held by [AppContextHolder]). */
object AppHelper {
    @JvmStatic
    fun getAppContext(): Context = AppContextHolder.getContext()
}
