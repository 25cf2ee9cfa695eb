package common

/** The app's WeChat open-SDK API holder (see [app.wechat.WeChatApiHolder]). */
typealias WXApiHolder = app.wechat.WeChatApiHolder
