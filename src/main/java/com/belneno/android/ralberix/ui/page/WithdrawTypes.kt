/*
 * Pure forwarders marked @JvmStatic, so callers get static methods on named objects; results and
 * null handling, such as what a null title gives, are exactly those of isEarningsTitle,
 * isPlatformRewardTitle and setBooleanState.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.MutableState

/**
 * WithdrawPageKt's title checks under the names the activity code calls them: the "我的收益" page
 * withdraws income (BALANCE), the "平台奖励" page the invite reward (INVITE_BALANCE).
 */
object WithdrawTypes {
    @JvmStatic
    fun isIncome(title: String?): Boolean = isEarningsTitle(title)

    @JvmStatic
    fun isInvite(title: String?): Boolean = isPlatformRewardTitle(title)
}

/** WithdrawPageKt.setBooleanState under the name DispatchAction calls it. */
object SignUpPage {
    @JvmStatic
    fun setShown(state: MutableState<Boolean>, shown: Boolean) = setBooleanState(state, shown)
}
