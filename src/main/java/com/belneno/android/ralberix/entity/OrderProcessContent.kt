/*
 * Holds one process content entry: an integer type that defaults to 0, plus nullable color,
 * content and title strings.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class OrderProcessContent : DpOffsetLayer() {
    var type: Int = 0
    var color: String? = null
    var content: String? = null
    var title: String? = null
}
