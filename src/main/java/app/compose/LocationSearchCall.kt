/*
 * Starts the location page's search through DispatchLambda kind 7, always passing a non-null
 * string.
 */
package app.compose

import app.callbacks.DispatchLambda
import com.belneno.android.ralberix.activity.LocationActivity

/**
 * ScreenContent kind 14: the search callback it hands to LocationActivity.init, i.e. the page's
 * station search (DispatchLambda kind 7: cancel the running search, start the new one). A null
 * keyword searches nothing, like an empty one.
 */
internal fun LocationActivity.init(keyword: String?) {
    DispatchLambda(this, 7).invoke(keyword ?: "")
}
