/*
 * Carries a route type, URL and parameter; being Serializable, it can be written with Java
 * serialization.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class EnterShopType : Serializable {

    var type: String? = null
    var routeUrl: String? = null
    var routeParam: String? = null

}
