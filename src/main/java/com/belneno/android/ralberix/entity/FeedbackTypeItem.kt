package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

/**
 * One selectable feedback category; numeric fields default to zero when absent.
 */
class FeedbackTypeItem: DpOffsetLayer() {

    var title: String? = null
    var targetType: Int = 0
    var feedbackCode: Int = 0

    /** The category's display name (its title), as the feedback reason buttons show it. */
    val name: String get() = title ?: ""
}
