/*
 * Serializable route descriptor made of a type, URL and parameter string.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class MRoute : Serializable {

    var type: String = ""
    var routeUrl: String = ""
    var routeParam: String = ""

}
