/*
 * Holds one user's account, profile, balance and withdrawal fields as a mutable record extending
 * DpOffsetLayer; with no methods, callers read and write the properties directly.
 */
package com.belneno.android.ralberix.entity

import base.DpOffsetLayer
import kotlin.jvm.JvmField

class Userinfo : DpOffsetLayer() {
    @JvmField
    var isGetWeChatMoney: Boolean? = null
    /**
     * Like the field above, this and the next two start null, whereas the rest start at an empty
     * string, zero or a boolean.
     */
    var totalWithdrawalMoney: Float? = null
    var userRe: String? = null
    var userReVe: String? = null
    var id: Int? = 0
    var token: String? = ""
    var createdTime: String? = ""
    var avatar: String? = ""
    var nickName: String? = ""
    var openId: String? = ""
    var aliPayAccount: String? = ""
    var realName: String? = ""
    var inviteUserId: String? = ""
    var alreadySetPassword: Boolean? = false
    var prohibitBindingInviteReason: String? = ""
    /**
     * The only Boolean here that defaults to true.
     */
    var permitBindingInvite: Boolean? = true
    var newUser: Boolean? = false
    var phone: String? = ""
    var viewNewUserTutorial: Boolean? = false
    var viewNewUserBenefit: Boolean? = false
    var idCardNumber: String? = ""
    var shopEntry: Boolean? = false
    var shopBalance: Float? = 0f
    var balance: Float? = 0f
    var inviteBalance: Float? = 0f
    var shopWithdrawalFreeMoney: Float? = 0f
    var creditScore: Int? = 0
    var totalWithdrawalCount: Int? = 0
    var totalWithdrawalTime: String? = ""
    var totalWithdrawalAmount: Float? = 0f
    var totalWithdrawalFreeMoney: Float? = 0f
    var totalWithdrawalFreeCount: Int? = 0
    var totalWithdrawalFreeTime: String? = ""
    var totalWithdrawalFreeAmount: Float? = 0f
    var totalWithdrawalFreeFreeMoney: Float? = 0f
    var totalWithdrawalFreeFreeCount: Int? = 0
    var mtPhone: String? = ""
    var elePhone: String? = ""
    var weChatName: String? = ""
    /**
     * The only non-nullable property, so Kotlin code cannot assign it null.
     */
    var platformAvatar: String = ""
}
