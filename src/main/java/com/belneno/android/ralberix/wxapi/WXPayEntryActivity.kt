/*
 * Declares the WeChat payment callback activity, reusing WXEntryActivity's handling and changing
 * only the event code it posts.
 */
package com.belneno.android.ralberix.wxapi

import com.belneno.android.ralberix.entity.EventMsg

/** The activity WeChat answers payments through: posts the answer as an EventMsg (MSG_PAY_WEXIN). */
class WXPayEntryActivity : WXEntryActivity() {
    /**
     * The only override; it selects which EventMsg code is posted.
     */
    override val resultMsg: Int get() = EventMsg.MSG_PAY_WEXIN
}
