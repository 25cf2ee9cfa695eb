/*
 * Pairs an integer event code with an optional payload and keeps the known codes as companion
 * constants; toString renders the message as JSON through fastjson2.
 */
package com.belneno.android.ralberix.entity

import com.alibaba.fastjson2.JSON
import java.io.Serializable

data class EventMsg(val msg: Int,val obj: Any?) : Serializable {
    /**
     * The output includes obj, so its content depends on how fastjson2 serializes the payload.
     */
    override fun toString(): String {
        return JSON.toJSONString(this)
    }

    companion object {
        /**
         * The codes run from 0 to 15 without repeats; the first five are plain vals, so only the
         * rest are compile-time constants.
         */
        val MSG_WX_RESULT = 0
        val MSG_USER_UPDATE = 1
        val MSG_USET_401 = 2
        val MSG_USET_TOKEN_UPDATE = 3
        val MSG_60001 = 4
        const val MSG_SIGN = 5
        const val MSG_MODIFY_ALI_PAY = 6
        const val MSG_WX_TIXIAN = 7
        const val MSG_ACTIVITY_PUBED = 8
        const val MSG_PAY_WEXIN = 9
        const val MSG_PAY_ALIP = 10
        const val PHONE_BIND_SUCCESS = 11
        const val MSG_STORE_DELETE = 12
        const val MSG_STORE_ADD = 13
        const val MSG_SIGN_SECRET = 14
        const val MSG_WX_WITHDRAWAL_ERROR = 15
    }
}
