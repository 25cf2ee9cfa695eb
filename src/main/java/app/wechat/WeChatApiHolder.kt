package app.wechat

import app.util.AppContextHolder
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** The app's WeChat open-SDK API, created and registered on first use. */
object WeChatApiHolder {
    /** The app id the app also sends to the backend with WeChat requests. */
    const val APP_ID = "YOUR_WECHAT_APP_ID"

    private var created: IWXAPI? = null

    @JvmStatic
    val api: IWXAPI?
        get() {
            if (created == null) {
                val wx = WXAPIFactory.createWXAPI(AppContextHolder.getContext(), APP_ID, true)
                wx.registerApp(APP_ID)
                created = wx
            }
            return created
        }
}
