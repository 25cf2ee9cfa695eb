package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class WithdrawInfoConfig : DpOffsetLayer() {
    /**
     * 支持 提现到 微信 。 true 是 支持 提现到 微信
     */
    var withdrawalWeChatPaySwitch = false

    /**
     * 支持 提现到 支付宝 。 true 是 支持 提现到 支付宝
     */
    var withdrawalAliPaySwitch = false
    /**
     * Nullable so that an absent key stays distinguishable from an empty string.
     */
    var lastWithdrawTradeType: String? = null

    // Strips literal escape sequences from the server text; a null value leaves the old text in place
    var explain: String? = null
        set(s) {
            if (s != null) {
                // Removes the two-character text "\r", "\n" and "\t" (not real control characters)
                // and turns an escaped quote back into a plain quote.
                field = s.replace("\\r", "").replace("\\n", "").replace("\\t", "").replace("\\\"", "\"")
            }
        }

}
