/*
 * One entry with title, icon, type and route details, all nullable strings.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class Baidu : DpOffsetLayer() {
    var title: String? = null
    var iconUrl: String? = null
    var type: String? = null
    var routeUrl: String? = null
    var routeUid: String? = null
    var routeParam: String? = null
}
