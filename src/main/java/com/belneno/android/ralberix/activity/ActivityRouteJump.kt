/*
 * Passes a non-null route and the given context to the shared route handler, with an empty string
 * as the shop name.
 */
package com.belneno.android.ralberix.activity

import android.content.Context
import com.belneno.android.ralberix.entity.RouteItem
import com.belneno.android.ralberix.utils.RouteUtils

/**
 * Opens a step's extra route (the activity detail page's route button, ActivityPagesKt) through
 * [RouteUtils.handleRouteClick] with no shop name; a null route does nothing.
 */
fun jumpRoute(routeItem: RouteItem?, context: Context) {
    if (routeItem != null) RouteUtils.handleRouteClick(context, "", routeItem)
}
