/*
 * Exposes the application singleton and its application context through several interchangeable
 * accessors that all read APP.instance. It also provides the bottom-tab navigation helper. Every
 * context getter returns the application context, never an activity.
 */
package app.util

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.belneno.android.ralberix.APP

/** The application context for code that has none at hand, and the tab navigation of the main screen. */
object AppContextHolder {
    @JvmStatic
    fun getApp(): APP = APP.instance

    @JvmStatic
    fun getContext(): Context = APP.instance.applicationContext

    @JvmStatic
    fun getAppContext(): Context = getContext()

    @JvmStatic
    fun appContext(): Context = getContext()

    /** The same context as a property (Kotlin callers read `AppContextHolder.appContext`). */
    val appContext: Context
        /**
         * The distinct JVM name keeps this getter from clashing with the appContext() function of
         * the same name.
         */
        @JvmName("appContextValue") get() = getContext()

    @JvmStatic
    fun context(): Context = getContext()

    @JvmStatic
    fun get(): Context = getContext()

    /** Goes to a bottom tab: one copy of each tab, the start destination kept under it, tab state saved and restored. */
    @JvmStatic
    fun navigate(navController: NavController, route: String) {
        navController.navigate(route) {
            // Popping back to the start destination stops the back stack from growing with each
            // tab switch. saveState keeps the popped tab's state so that restoreState can bring it
            // back.
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            // launchSingleTop stops a repeated tap on the current tab from stacking a second copy.
            launchSingleTop = true
            restoreState = true
        }
    }

    @JvmStatic
    fun navigateTo(navController: NavController, route: String) {
        navigate(navController, route)
    }
}
