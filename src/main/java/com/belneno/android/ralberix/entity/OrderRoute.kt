/*
 * Describes one order route entry: a title, an icon URL, a target URL, a parameter string and a
 * type, all of them nullable strings.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class OrderRoute : DpOffsetLayer() {
    var iconUrl: String? = null
    var routeParam: String? = null
    var routeUrl: String? = null
    var title: String? = null
    var type: String? = null
}
