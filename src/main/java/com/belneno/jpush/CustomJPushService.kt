/*
 * Registers the app's JPush common service by subclassing JCommonService unchanged.
 */
package com.belneno.jpush

import cn.jpush.android.service.JCommonService

class CustomJPushService : JCommonService() {
}
