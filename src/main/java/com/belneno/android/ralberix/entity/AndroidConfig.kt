/*
 * Platform settings: an account-login flag and a version string, both null until set.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class AndroidConfig : DpOffsetLayer() {
    /**
     * 是否允许账号登录
     */
    var accountLoginSwitch: Boolean? = null

    /**
     * 审核版本号
     */
    var auditVersion: String? = null
}
