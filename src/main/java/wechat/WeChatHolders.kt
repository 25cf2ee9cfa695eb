/*
 * Two alternative names for app.wechat.WeChatApiHolder, both referring to the same class.
 */
package wechat

/** The app's WeChat open-SDK API holder (see [app.wechat.WeChatApiHolder]). */
typealias WeChatHolder = app.wechat.WeChatApiHolder
typealias WxApiHolder = app.wechat.WeChatApiHolder
