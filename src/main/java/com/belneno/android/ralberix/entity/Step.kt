/*
 * Serializable, mutable step record that can nest, since itemList holds child Step objects, so a
 * whole tree of steps serializes as one object graph.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

@Suppress("SpellCheckingInspection")
class Step : Serializable{
    var title: String? = null
    var tips: String? = null
    var stepEndTime: String? = null
    var btnTitle: String? = null
    var btnTips: String? = null
    var routeList: List<RouteItem>? = null
    /**
     * Java serialization of a parent step fails unless each child and each list object is
     * serializable.
     */
    var itemList: List<Step>? = null
    var complete: Boolean = false
    var shopActivityStepUid: String? = null
    var submitContent: String? = null
    var submitScanContent: SubmitScanContent? = null
    var permitClick: Boolean = false
    var otherRouteList: List<RouteItem>? = null
}
