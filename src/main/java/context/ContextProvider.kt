/*
 * Gives static access to the application context held by AppContextHolder.
 */
package context

import android.content.Context
import app.util.AppContextHolder

/** The application context (held by [AppContextHolder]). */
object ContextProvider {
    @JvmStatic
    fun appContext(): Context = AppContextHolder.getContext()
}
