/*
 * Lazily creates one IWXAPI for the app and registers the app id on it before returning it.
 */
package app.wechat

import app.util.AppContextHolder
import com.tencent.mm.opensdk.openapi.IWXAPI
import standin.wechat.WXApiStandIn

/**
 * The app's WeChat open-SDK API, created and registered on first use: the WeChat stand-in
 * (stubs/standin/wechat), since this machine has no WeChat app for the SDK's own API to talk to.
 */
object WeChatApiHolder {
    /** The app id the app also sends to the backend with WeChat requests. */
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    private var created: IWXAPI? = null

    @JvmStatic
    val api: IWXAPI?
        get() {
            // The API is created on the first read, and every later read returns the same
            // instance. It is built from the application context.
            if (created == null) {
                val wx: IWXAPI = WXApiStandIn(AppContextHolder.getContext(), APP_ID)
                wx.registerApp(APP_ID)
                created = wx
            }
            return created
        }
}
