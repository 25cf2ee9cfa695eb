/*
 * Serializable holder for a withdrawal transfer response; its strings start as null.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class WithDrawResult : Serializable {
    var id = 0
    var appId: String? = null
    var mchId: String? = null
    var packageInfo: String? = null
    var transferState: String? = null
}
