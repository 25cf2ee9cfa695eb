/*
 * Aliases that forward to RouteUtils, so callers using other names reach the same code; both
 * time-range methods give the same answer for the same range string, and navigate passes its
 * arguments through unchanged.
 */
package com.belneno.android.ralberix.utils

import android.content.Context

// Members of RouteUtils under the other names their callers use.

/** Time ranges of an activity ("HH:mm-HH:mm"), checked against the current time by RouteUtils.isInTimeRange. */
object TimeRangeUtil {
    @JvmStatic
    fun isCurrentTimeInRange(range: String): Boolean = RouteUtils.isInTimeRange(range)

    @JvmStatic
    fun isNowInRange(range: String): Boolean = RouteUtils.isInTimeRange(range)
}

/** RouteUtils.handleRouteClick under the name DeferredAction calls it. */
object RouteNavigator {
    @JvmStatic
    fun navigate(context: Context, shopName: String?, route: com.belneno.android.ralberix.entity.RouteItem) =
        RouteUtils.handleRouteClick(context, shopName, route)
}
