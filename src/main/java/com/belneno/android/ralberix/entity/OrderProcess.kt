/*
 * Describes one order process section: a title, a time string and its list of items.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class OrderProcess : DpOffsetLayer() {
    var itemList: List<OrderProcessItem>? = null
    var processTime: String? = null
    var title: String? = null
}
