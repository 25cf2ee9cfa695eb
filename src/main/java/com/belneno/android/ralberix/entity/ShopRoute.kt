/*
 * Serializable holder of a route's type, URL and parameter, each nullable.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class ShopRoute : Serializable {

    var routeParam: String? = null
    var routeUrl: String? = null
    var type: String? = null
}
