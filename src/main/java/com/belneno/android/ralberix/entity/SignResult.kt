/*
 * Mutable DpOffsetLayer subclass whose only typed field is the showPopup flag, which starts false.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

@Suppress("SpellCheckingInspection")
class SignResult : DpOffsetLayer() {
    var showPopup = false
    /**
     * These Any? fields start null, so callers must cast them before use.
     */
    var endTime: Any? = null
    var tradeInfo: Any? = null
    var shopActivityDetailVO: Any? = null
    var evaluateEndTime: Any? = null
    var shopActivityVO: Any? = null
    var tripartiteTaskNum: Any? = null
    var relationActivityIdList: Any? = null
}
