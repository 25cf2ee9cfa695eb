package com.belneno.android.ralberix.entity

import java.io.Serializable

/**
 * All fields are nullable, so a missing field stays null and can be told apart from a zero
 * balance.
 */
class BeforeZhuxiao : Serializable {
    var balance: Float? = null
    var inviteBalance: Float? = null
    var isRemainActivity: Boolean? = null
    var shopBalance: Float? = null

    /** 0 while no cancellation is in progress (ZhuxiaoActivity). */
    var noTake: Int = 0

    /** 1 while the user still has an activity on the shelf (ZhuxiaoActivity). */
    var allShop: Int = 0
}
