/*
 * Two nullable Boolean flags for login rules, null until assigned.
 */
package com.belneno.android.ralberix.entity

import java.io.Serializable

class AppConfig : Serializable {
    /**
     * 是否强制登录
     */
    var forceLogin: Boolean? = null

    /**
     * 是否强制绑定手机号
     */
    var forceBindingPhone: Boolean? = null
}
