/*
 * Mutable holder for one message list entry; every field starts null or zero until assigned.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class MessageItem : DpOffsetLayer() {
    var content: String? = null
    var createdTime: String? = null
    var icon: String? = null
    var id: Int = 0
    var platformType: String? = null
    var targetId: Int = 0
    var targetType: String? = null
    var title: String? = null
    var userId: Int = 0
}
