/*
 * A payment callback that ignores the answer it receives and reloads the user's info, with a fixed
 * completion callback.
 */
package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.viewmodel.PayViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel
import com.belneno.android.ralberix.viewmodel.refreshUserInfo
import pager.PagerPageCountProvider

/**
 * A payment's result callback (LambdaDispatcher kind 13: paying by balance; [kind] 2): when the
 * payment answers, the user's info (the balance) is loaded again, as PayInfoCallback2 does after
 * paying an activity.
 */
class PayResultCallback(
    @JvmField val kind: Int,
    @JvmField val walletViewModel: UserViewModel,
    @JvmField val payViewModel: PayViewModel,
) : (Any?) -> Unit {
    override fun invoke(payInfo: Any?) {
        // payInfo is never inspected, so every answer, success or failure, triggers the refresh.
        // PagerPageCountProvider(16) is handed over as the completion callback.
        walletViewModel.refreshUserInfo(onComplete = PagerPageCountProvider(16))
    }
}
