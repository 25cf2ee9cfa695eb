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
}
