/*
 * Holds a coupon's navigation route, whose fields are all nullable and unset until assigned.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class CouponDetail : DpOffsetLayer() {

    var route: Route? = null

    class Route : DpOffsetLayer() {

        var type: String? = null
        var routeUrl: String? = null
        /**
         * routeUid and title are typed Any?, so readers must check their runtime type.
         */
        var routeUid: Any? = null
        var routeParam: String? = null
        var iconUrl: String? = null
        var title: Any? = null
    }
}
