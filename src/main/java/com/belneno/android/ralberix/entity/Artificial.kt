/*
 * Holds a link and a corpid as nullable strings, null until set.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class Artificial : DpOffsetLayer() {
    var link: String? = null
    var corpid: String? = null
}
