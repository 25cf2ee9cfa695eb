/*
 * Runs the invite-reward loading calls each time a different userInfo value arrives, and skips
 * them while the user or its id is null.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.util.AppLog
import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel

@Composable
fun ConfigLoadEffect(userInfo: Userinfo?, viewModel: InviteRewardViewModel) {
    // Keying on userInfo cancels any running effect and starts a fresh one when the user object
    // changes.
    LaunchedEffect(userInfo) {
        AppLog.w("------launchedEffect userInfo id is ${userInfo?.id} is $userInfo")
        userInfo?.id ?: return@LaunchedEffect

        viewModel.loadInviteReward()
        AppLog.w("viewModel.getConfigV2()")
        viewModel.fetchInviteConfig()
        viewModel.refreshRewards()
    }
}
