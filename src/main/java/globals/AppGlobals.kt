/*
 * Static access to the application context that AppContextHolder keeps.
 */
package globals

import android.content.Context
import app.util.AppContextHolder

/** The application context (held by [AppContextHolder]). */
object AppGlobals {
    @JvmStatic
    fun get(): Context = AppContextHolder.getContext()
}
