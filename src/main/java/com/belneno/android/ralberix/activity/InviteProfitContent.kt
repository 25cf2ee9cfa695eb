/*
 * Builds the withdraw screen: a light grey full-screen column holding a white title bar, a 12-unit
 * spacer and the profit page.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belneno.android.ralberix.ui.page.ProfitPage
import com.belneno.android.ralberix.viewmodel.UserViewModel
import widgets.TitleBar
import widget.ComposeButtonKit

/**
 * The user's own withdraw page (InviteProfitActivity): a title bar over the withdraw form
 * (ui.page.ProfitPage) of the balance its opener names, "我的收益" (the rebate balance) or "平台奖励"
 * (the platform reward), with the activity's UserViewModel, which its withdrawal and Alipay
 * binding events refresh.
 */
@Composable
fun InviteProfitContent(activity: InviteProfitActivity) {
    // If there is no intent or no "title" extra, this falls back to "邀请收益" (invite earnings). The
    // same string titles the bar and tells ProfitPage which balance to show.
    val title = activity.intent?.getStringExtra("title") ?: "邀请收益"
    Column(Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
        TitleBar(title, backgroundColor = Color.White)
        ComposeButtonKit.SpacerSize(12f)
        // Scoped to the activity, so this is the same UserViewModel instance the activity's events
        // refresh, not one tied to this composable.
        ProfitPage(title, viewModel<UserViewModel>(activity))
    }
}
