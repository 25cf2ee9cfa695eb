/*
 * Tab navigation for a NavController: each move pops back to the graph's start destination, saving
 * and restoring each tab's back stack.
 */
package util

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import com.alibaba.fastjson2.JSON

/** Goes to a bottom tab: one copy of each tab, the start destination kept under it, tab state saved. */
fun NavController.navigateToRoute(route: String) {
    navigate(route) {
        // Popping to the start destination with saveState stops the back stack from growing as
        // tabs are switched, and restoreState brings back a tab's saved screens.
        popUpTo(graph.findStartDestination().id) {
            saveState = true
        }
        launchSingleTop = true
        restoreState = true
    }
}

/** Goes to the activity tab ("huodong/{storeJson}") for the store (JSON, URL-encoded). */
fun NavController.navigateToHuoDong(store: Any?) {
    // A null store gives the route "huodong/" with an empty argument. The JSON is URL-encoded so
    // that slashes and braces in it cannot split the route.
    val json = if (store == null) "" else Uri.encode(JSON.toJSONString(store))
    navigateToRoute("huodong/$json")
}
