/*
 * Invitation settings: image links, share and QR links, the friend reward amount, sect leader
 * counts, reward rule texts and a lucky-money visibility flag.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer

class InviteConfig:DpOffsetLayer() {
    var sectLeaderImg: String? = null


    var friendRewardMoney: Int = 0

    var shareLink: String? = null

    var shareQrLink: String? = null

    var rewardShopRule: String? = null

    var friendRewardImg: String? = null

    var sectLeaderNum: Int = 0

    var sectLeaderDay: Int = 0

    var viewLuckyMoney: Boolean = false

    var luckyMoneyMaxTips: String? = null

    /**
     * Nullable, so an absent rule list stays null rather than empty.
     */
    var rewardRuleList: List<String>? = null

    var rankRewardImg: String? = null
}
