/*
 * DpOffsetLayer subclass pairing a nullable state string with an untyped code.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

@Suppress("SpellCheckingInspection")
class SmsState : DpOffsetLayer() {
    var state: String? = null
    var code: Any? = null
}
