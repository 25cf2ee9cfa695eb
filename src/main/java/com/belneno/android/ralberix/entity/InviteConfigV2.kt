/*
 * Second invitation configuration, made only of nullable strings: background, QR-code, reward and
 * friend-button image links, a reward description, and share and QR links.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

/**
 * Shares the DpOffsetLayer base with InviteConfig but does not extend it or reuse its fields.
 */
class InviteConfigV2 : DpOffsetLayer() {
    /**
     * 邀请好友获取好礼背景
     */
    var invitationBackgroundImage: String? = null

    /**
     * 邀请好友二维码
     */
    var invitationQrCodeImage: String? = null

    /**
     * 分享二维码
     */
    var shareQrLink: String? = null

    /**
     * 邀请好友领取的奖励
     */
    var invitationRewardImage: String? = null

    /**
     * 好友邀请奖励设置
     */
    var inviteRewardDesc: String? = null

    /**
     * 能量背景按钮
     */
    var invitationRewardBackgroundImage: String? = null
    /**
     * 好友按钮图片
     */
    var friendButtonImage: String? = null

    /**
     * 分享链接
     */
    var shareLink: String? = null

}
