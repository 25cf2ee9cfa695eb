/*
 * Checks login after a WebView page load: on the first finished load only, it reads the cookies
 * for the loaded URL and sets needLoginState to true unless token, mt_c_token and userId all have
 * non-empty values. loadingState must be true for the check to run, and the check flips it to
 * false. Only cookie names and masked values are logged.
 */
package com.belneno.android.ralberix.activity

import android.graphics.Bitmap
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.util.AppLog
import webview.WebClientBase

internal class CookieCheckWebClient(
    private val activity: MeiTuanH5Activity,
    private val loadingState: MutableState<Boolean>,
    private val needLoginState: MutableState<Boolean?>
) : WebClientBase() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        AppLog.w("------onPageFinished $url")


        //检测cookie，token,mt_c_token，userId都存在才算是已经登陆成功
        val cookieManager: CookieManager = CookieManager.getInstance()
        val cookies: MutableList<String> = ArrayList()
        // A null url is looked up as an empty string. With no cookie, cookieString stays empty and
        // its split gives one blank entry that matches no name, so needLoginState becomes true.
        val cookie: String? = cookieManager.getCookie(url ?: "")
        if (!cookie.isNullOrEmpty()) {
            cookies.add(cookie)
        }

        val cookieString: String = java.lang.String.join("; ", cookies)

        val cookieList = cookieString.split("; ")

        //只处理第一次加载完成的回调
        if (!loadingState.value) {
            // Once loadingState is false, later loads return here unless the caller resets it, so
            // needLoginState keeps the first result.
            return
        }
        loadingState.value = false

        var hasToken = false
        var hasMTToken = false
        var hasUserId = false
        val TAG: String = this.activity.TAG
        for (c in cookieList) {
            Log.i(TAG, "onPageFinished: c = ${c.substringBefore("=")}")

            if (hasToken && hasMTToken && hasUserId) {
                continue
            }

            if (c.startsWith("token=")) {
                // Only the text between the first and second '=' counts, so 'token=a=b' yields
                // 'a'. 'token=' clears the flag, and a repeated name overwrites an earlier result
                // until all three are found.
                val split = c.split("=")
                if (split.size >= 2) {
                    val token: String = split[1].trim()
                    Log.i(TAG, "onPageFinished: token = ${if (token.isEmpty()) "" else "***"}")
                    hasToken = (token.length > 0)
                }
                continue
            }

            if (c.startsWith("mt_c_token=")) {
                val split = c.split("=")
                if (split.size >= 2) {
                    val token: String = split[1].trim()
                    Log.i(TAG, "onPageFinished: mt_c_token = ${if (token.isEmpty()) "" else "***"}")
                    hasMTToken = (token.length > 0)
                }
                continue
            }

            if (c.startsWith("userId=")) {
                val split = c.split("=")
                if (split.size >= 2) {
                    val token: String = split[1].trim()
                    Log.i(TAG, "onPageFinished: userId = ${if (token.isEmpty()) "" else "***"}")
                    hasUserId = (token.length > 0)
                }
            }
        }

        // Example: token and userId set but mt_c_token missing gives true.
        needLoginState.value = !(hasToken && hasMTToken && hasUserId)

        Log.i(
            TAG,
            "onPageFinished: cookies = ${cookieList.map { it.substringBefore("=") }} \n" +
                    ",hasToken = $hasToken, hasMTToken = $hasMTToken, hasUserId = $hasUserId"
        )
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        AppLog.w("------onPageStarted $url")
    }
}
