/*
 * Resolves a chat message's route text into a route item and hands it to RouteUtils to open.
 */
package com.belneno.android.ralberix.activity

import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.entity.RouteItem
import com.belneno.android.ralberix.entity.RouteMap
import com.belneno.android.ralberix.utils.RouteUtils

/**
 * Opens the route a customer-service message carries ([route] is the "route" annotation of the
 * bubble, the text of the message's RouteMap): its baidu entry goes through the app's route
 * handling. A text that holds no route does nothing.
 */
fun KeFuActivity.openRoute(route: String) {
    // The message whose route this is; else the text read as a RouteMap's JSON.
    val routeMap = viewModel.uiState.value.messages.firstOrNull { it.routeMap?.toString() == route }?.routeMap
        ?: try {
            // Empty or malformed text either yields null or throws here. The catch turns a throw
            // into null, so the function then returns without doing anything.
            JSON.parseObject(route, RouteMap::class.java)
        } catch (e: Exception) {
            null
        }
    // If there is no route map or no baidu entry, the function stops here without opening
    // anything.
    val baidu = routeMap?.baidu ?: return
    // Copies the six fields of the baidu entry into a new RouteItem, the type that
    // handleRouteClick takes.
    val item = RouteItem().apply {
        iconUrl = baidu.iconUrl
        routeParam = baidu.routeParam
        routeUid = baidu.routeUid
        routeUrl = baidu.routeUrl
        title = baidu.title
        type = baidu.type
    }
    RouteUtils.handleRouteClick(this, baidu.title, item)
}
