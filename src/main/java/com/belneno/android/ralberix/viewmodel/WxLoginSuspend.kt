/*
 * Signs in with a WeChat authorization code. It puts an inviter id, device details and a push
 * registration id into a JSON body, calls api.wxLogin, and handles the result on the main thread.
 * While the bounded flag is false, the inviter id comes from APP.inviteUserId or, failing that,
 * from saved shared text under copyContent. Success stores the session, clears copyContent, sets
 * bounded if an inviter was sent, and updates the sign secret before calling success. Failure
 * hands the server's code and message to fail.
 */
package com.belneno.android.ralberix.viewmodel

import android.os.Build
import android.util.Log
import application.AppGlobals
import cn.jpush.android.api.JPushInterface
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.UserSession
import com.belneno.android.ralberix.utils.RsaUtil
import util.LogUtil2
import common.context
import device.DeviceIdUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PrefsUtil

fun LoginViewModel.wxLogin(
        code: String,
        success: () -> Unit,
        fail: (code: Int, msg: String?) -> Unit
    ) {
        launch {
            LogUtil2.warn("-----registrationId is " + JPushInterface.getRegistrationID(context()))
            var inviteUserId: Int? = null
            var bounded = PrefsUtil.getBoolean("bounded", false)
            LogUtil2.warn("-----bounded is $bounded")
            Log.i("TAG", "wxLogin: APP.inviteUserId = " + APP.inviteUserId)
            // Once bounded is true, inviteUserId stays null and is sent as null.
            if (bounded == false) {
                if (APP.inviteUserId != null) {
                    inviteUserId = APP.inviteUserId
                } else {
                    val copyContent = PrefsUtil.prefs?.getString("copyContent", "")
                    Log.v("rrrrr", "-------copiedContent is $copyContent")
                    // Shared invite text carries the inviter's user id after the closing bracket
                    if (copyContent != null
                        && copyContent.contains("【点团帮】")
                    ) {
                        // Everything after the first closing bracket must parse as an Int. For
                        // 【点团帮】12345 the index is 4 and 12345 is taken, while trailing text or a
                        // value beyond Int range gives null and leaves inviteUserId null.
                        val index = copyContent.indexOf("】")
                        if (index != -1) {
                            val numberPart = copyContent.substring(index + 1)
                            if (numberPart.isNotEmpty() && numberPart.toIntOrNull() != null
                            ) {
                                inviteUserId = numberPart.toInt()
                            }
                            println("inviteUserId is $inviteUserId")
                        }
                        Log.v("rrrrr", "-------inviteCode is $copyContent")
                    }
                }
            }
            LogUtil2.warn("-------inviteUserId is $inviteUserId")
            val param = JSONObject()
            param["code"] = code
            param["appId"] = "YOUR_WECHAT_APP_ID"
            val build = "BRAND:" + Build.BRAND +
                    ",MODEL:" + Build.MODEL +
                    ",VERSION:" + Build.VERSION.RELEASE +
                    ",DEVICE:" + Build.DEVICE +
                    ",BOARD:" + Build.BOARD +
                    ",DeviceManufacturer:" + Build.MANUFACTURER;
            param["deviceInfo"] = build
            val deviceId = DeviceIdUtils.getDeviceId(AppGlobals.getApplication())
            // An empty device id is left out of the body rather than sent blank.
            if (deviceId.isNotEmpty()) param["deviceId"] = deviceId
            param["inviteUserId"] = inviteUserId
            param["registrationId"] = JPushInterface.getRegistrationID(context())
            param["rsaKey"] = RsaUtil.testEncrypt()

            val result = api.wxLogin(param)
            println("-0------wxLogin Result is $result")
            withContext(Dispatchers.Main) {
                if (result.isSuccess) {
                    val userSession = UserSession.instance
                    userSession.saveUserInfo(result.data)
                    userSession.saveToken(result.data?.token)
                    // copyContent is cleared only on success, so a failed login keeps the invite
                    // text for the next try.
                    PrefsUtil.putString("copyContent", "")
                    if (inviteUserId != null) {
                        PrefsUtil.putBoolean("bounded", true)
                    }
                    // The sign secret is the JSON text of userRe and userReVe from the response,
                    // built in a new object that shadows the request param.
                    val param = JSONObject()
                    param["userRe"] = result.data?.userRe
                    param["userReVe"] = result.data?.userReVe
                    val signSecret = param.toString()
                    userSession.updateSignSecret(signSecret)
                    success.invoke()
                } else {
                    fail.invoke(result.code, result.message)
                }
            }
    }
}
