/*
 * Runs the zhuxiao pre-check. It reads minMoney from prefs, fetches BeforeZhuxiao, and stores the
 * result. isCodeSent becomes true when balance, shopBalance or inviteBalance (checked in that
 * order) is at least minMoney. Every path sets isLoading to isRemainActivity, or false when that
 * is null.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.BeforeZhuxiao
import prefs.PrefsUtil
import util.AppGlobals
import util.LogUtil2

suspend fun PhoneLoginViewModel.zhuxiaoCheckSuspend() {
    val prefs = PrefsUtil.prefs
    val str = prefs?.getString("minMoney", "0")
    // The default is "0". A non-numeric stored value makes toFloat throw out of this function.
    val minMoney = str?.toFloat() ?: 0.0F
    val content = "----minMoney is $minMoney"
    LogUtil2.w(content)
    val referrerResult = api.beforeZhuxiao()
    val unwrapped = AppGlobals.unwrap(referrerResult)
    // The cast throws if unwrap yields anything other than BeforeZhuxiao.
    val result = unwrapped as BeforeZhuxiao
    beforeZhuxiao.value = result
    val beforeZhuxiao = result
    val balance = beforeZhuxiao.balance
    if (balance != null) {
        // With minMoney 10, a balance of 12.5 passes. A null balance or one of 8 falls through to
        // shopBalance.
        if (balance >= minMoney) {
            isCodeSent.value = true
            val isRemainActivity = beforeZhuxiao.isRemainActivity
            isLoading.value = isRemainActivity ?: false
            return
        }
    }
    val shopBalance = beforeZhuxiao.shopBalance
    if (shopBalance != null) {
        if (shopBalance >= minMoney) {
            isCodeSent.value = true
            val isRemainActivity = beforeZhuxiao.isRemainActivity
            isLoading.value = isRemainActivity ?: false
            return
        }
    }

    // 检查邀请余额
    val inviteBalance = beforeZhuxiao.inviteBalance
    if (inviteBalance != null) {
        if (inviteBalance >= minMoney) {
            isCodeSent.value = true
            val isRemainActivity = beforeZhuxiao.isRemainActivity
            isLoading.value = isRemainActivity ?: false
            return
        }
    }

    // 如果所有条件都不满足
    isCodeSent.value = false
    val isRemainActivity = beforeZhuxiao.isRemainActivity
    isLoading.value = isRemainActivity ?: false
    return
}
