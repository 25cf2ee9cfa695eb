/*
 * Describes a pending withdrawal: app and merchant ids, a transfer state, package info and a money
 * amount that defaults to 0.0.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class PendingWithdrawal : DpOffsetLayer() {
    var appId: String? = null
    var transferState: String? = null
    var packageInfo: String? = null
    var money: Double = 0.0
    var mchId: String? = null
}
