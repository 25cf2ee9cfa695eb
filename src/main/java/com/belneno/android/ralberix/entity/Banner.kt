/*
 * Serializable banner; text fields default to empty strings and numbers to zero, and only route
 * may be null.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class Banner : Serializable {
    var id: Int = 0
    var title: String = ""
    var frontImgUrl: String = ""
    var funMenuType: Int = 0
    var type: String = ""
    var videoUrl: String = ""
    var route: RouteItem? = null
}
