/*
 * Logs a user in with account and password, sending an optional inviter ID along with the request.
 * While the "bounded" preference is false, the inviter ID comes from APP.pendingCode, or else is
 * parsed from the saved "copyContent" text. The request is built as JSON with the device ID and an
 * RSA field, sent through viewModel.api, and its result is handed to a nested handler on the main
 * dispatcher. On success the handler stores the user info, token and sign secret, clears the saved
 * text and may set "bounded". On failure it passes the code and message to fail.
 */
package com.belneno.android.ralberix.viewmodel

import android.content.SharedPreferences
import android.util.Log
import app.util.AppContextHolder
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.SessionStore
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.utils.RsaUtil
import util.LogUtil2
import device.DeviceIdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResult
import prefs.SpUtil

/* ---------- accountLogin 协程 ---------- */
class AccountLoginLambda (
    private val viewModel: UserViewModel,
    private val username: String,
    private val pwd: String,
    private val success: () -> Unit,
    private val fail: (Int, String?) -> Unit
) {

    suspend operator fun invoke() {
        val bounded = SpUtil.get("bounded", false)
        LogUtil2.w("------bounded is $bounded")
        var inviteUserId: Int? = null
        val tag = "TAG"
        Log.i(tag, "accountLogin: APP.inviteUserId = ${APP.pendingCode}")
        // The inviter lookup only happens while "bounded" is false. Once a login that carried an
        // inviter ID succeeds, the handler sets it to true, so later logins send a null
        // inviteUserId.
        if (bounded == false) {
            val pendingCode = APP.pendingCode
            if (pendingCode != null) {
                inviteUserId = pendingCode
            } else {
                val preferences: SharedPreferences? = SpUtil.preferences
                val copiedContent = preferences?.getString("copyContent", "")
                Log.v("rrrrr", "-------copiedContent is $copiedContent")
                // 复制的口令中 "】" 之后的数字即邀请人 ID
                if (copiedContent != null && copiedContent.contains("【点团帮】")) {
                    // indexOf finds the first "】" in the text. For example, "【点团帮】123" puts idx on
                    // the marker's closing bracket, and the tail is "123", giving 123.
                    val idx = copiedContent.indexOf("】")
                    if (idx != -1) {
                        val idStr = copiedContent.substring(idx + 1)
                        // toIntOrNull guards toInt, so a non-numeric or overflowing tail such as
                        // "123abc" leaves inviteUserId null instead of throwing.
                        if (idStr.isNotEmpty() && idStr.toIntOrNull() != null) {
                            inviteUserId = idStr.toInt()
                        }
                        println("inviteUserId is $inviteUserId")
                    }
                    Log.v("rrrrr", "-------inviteCode is $copiedContent")
                }
                LogUtil2.w("-------inviteUserId is $inviteUserId")
            }
        }
        val params = JSONObject().apply {
            this["account"] = username
            this["password"] = pwd
        }
        val deviceId = DeviceIdUtils.getDeviceId(AppContextHolder.get())
        // An empty device ID leaves the "deviceId" key out of the request entirely.
        if (deviceId.isNotEmpty()) {
            params["deviceId"] = deviceId
        }
        params["rsaKey"] = RsaUtil.testEncrypt()
        // The key is written even when inviteUserId is null.
        params["inviteUserId"] = inviteUserId
        val result = viewModel.api.accountLogin(params)
        // success and fail are therefore invoked on the main dispatcher.
        withContext(Dispatchers.Main) {
            AccountLoginResultHandler(result, inviteUserId, success, fail)()
        }
    }

    /* 登录结果在主线程处理 */
    private class AccountLoginResultHandler(
        private val result: ApiResult<Userinfo>,
        private val inviteUserId: Int?,
        private val success: () -> Unit,
        private val fail: (Int, String?) -> Unit
    ) {
        /**
         * User info and token are saved before success() runs. Clearing "copyContent" stops the
         * next login from parsing the same inviter again. "bounded" is set only when an inviter ID
         * was actually sent.
         */
        operator fun invoke() {
            if (result.isSuccess) {
                SessionStore.saveUserInfo(result.data)
                SessionStore.saveToken(result.data?.token)
                val obj = JSONObject().apply {
                    this["userRe"] = result.data?.userRe
                    this["userReVe"] = result.data?.userReVe
                }
                SpUtil.put("copyContent", "")
                inviteUserId?.let { SpUtil.put("bounded", true) }
                LogUtil2.w("-------result data userRe is ${result.data?.userRe}")
                LogUtil2.w("-------result data userReVe is ${result.data?.userReVe}")
                // The sign secret is the JSON string of an object holding userRe and userReVe from
                // the response.
                SessionStore.updateSignSecret(obj.toString())
                success()
            } else {
                fail(result.code, result.message)
            }
        }
    }
}
