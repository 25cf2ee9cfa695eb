/*
 * Groups a titled, colored process item with its content entries; both the list and each entry may
 * be null.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class OrderProcessItem : DpOffsetLayer() {
    var color: String? = null
    var contentList: List<OrderProcessContent?>? = null
    var title: String? = null
}
