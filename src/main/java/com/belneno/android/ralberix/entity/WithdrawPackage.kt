/*
 * Holds four nullable transfer strings on top of DpOffsetLayer; all start null.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class WithdrawPackage : DpOffsetLayer() {
    var appId: String? = null

    var mchId: String? = null
    var packageInfo: String? = null

    var transferState: String? = null

}
