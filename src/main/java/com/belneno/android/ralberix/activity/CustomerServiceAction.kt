/*
 * Runs one of two actions on its argument, chosen by the index fixed at construction. Index 0
 * sends a WeChat customer service chat request built from an Artificial. Any other index copies a
 * String through CopyHelper. Both branches cast their input, so a wrong type throws, and both
 * return Unit.
 */
package com.belneno.android.ralberix.activity

import android.widget.Toast
import app.util.AppContextHolder
import clipboard.CopyHelper
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.belneno.android.ralberix.entity.Artificial
import app.wechat.WeChatApiHolder

class CustomerServiceAction(@JvmField val index: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                val item = value as Artificial
                // Null corpid and link become empty strings, so the request fields are never set
                // to null.
                var corpid = item.corpid
                if (corpid == null) corpid = ""
                val link = item.link ?: ""
                // The customer service chat needs a recent enough WeChat version.
                if (WeChatApiHolder.api!!.getWXAppSupportAPI() >= 671090490) {
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = corpid
                    req.url = link
                    WeChatApiHolder.api!!.sendReq(req)
                } else {
                    // The last toast is kept in A_2.d and cancelled before the new one is stored
                    // and shown, so repeated taps replace the message instead of stacking them.
                    val previous = kotlin.collections.A_2.d
                    if (previous != null) previous.cancel()
                    val toast = Toast.makeText(
                        AppContextHolder.context(),
                        "\u8bf7\u5347\u7ea7\u5fae\u4fe1\u7248\u672c",
                        Toast.LENGTH_SHORT
                    )
                    kotlin.collections.A_2.d = toast
                    if (toast != null) toast.show()
                }
            }
            else -> {
                val text = value as String
                // Taken by every index other than 0, including negative ones.
                CopyHelper.copyText(text)
            }
        }
        return Unit
    }

    companion object {
        @JvmField
        val openCustomerServiceChatAction = CustomerServiceAction(0)

        @JvmField
        val copyTextAction = CustomerServiceAction(1)
    }
}
