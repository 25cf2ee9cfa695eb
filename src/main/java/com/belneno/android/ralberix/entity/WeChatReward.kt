/*
 * Pairs luckyMoneyFront text with a permitReceive flag that stays false until set.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class WeChatReward : DpOffsetLayer() {
    var luckyMoneyFront: String? = null
    var permitReceive: Boolean = false
}
