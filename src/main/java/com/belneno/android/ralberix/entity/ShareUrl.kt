/*
 * Groups a QR-code share link, a plain share link and an optional ShareCard, all nullable.
 */
package com.belneno.android.ralberix.entity

import model.BaseModel

class ShareUrl : BaseModel() {
    /**
     * 小程序二维码分享链接
     */
    var shareQrLink: String? = null

    /**
     * 普通分享链接
     */
    var shareLink: String? = null
    var shareCard: ShareCard? = null
}
