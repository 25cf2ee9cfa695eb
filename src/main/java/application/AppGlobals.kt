/*
 * Gives callers the Application object itself, read from APP.instance through AppContextHolder.
 */
package application

import android.app.Application
import app.util.AppContextHolder

/** The application (held by [AppContextHolder]). */
object AppGlobals {
    @JvmStatic
    fun getApplication(): Application = AppContextHolder.getApp()
}
