/*
 * Serializable route entry whose icon url, title, type and route uid, url and parameter are each a
 * nullable string.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class RouteItem : Serializable {
  var iconUrl: String? = null
  var routeParam: String? = null
  var routeUid: String? = null
  var routeUrl: String? = null
  var title: String? = null
  var type: String? = null
}
