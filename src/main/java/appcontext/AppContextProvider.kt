/*
 * Another pair of names for the application context. Both read AppContextHolder, so every caller
 * gets the same object.
 */
package appcontext

import android.content.Context
import app.util.AppContextHolder

/** The application context (held by [AppContextHolder]). */
object AppContextProvider {
    @JvmStatic
    fun get(): Context = AppContextHolder.getContext()

    @JvmStatic
    fun getContext(): Context = AppContextHolder.getContext()
}
