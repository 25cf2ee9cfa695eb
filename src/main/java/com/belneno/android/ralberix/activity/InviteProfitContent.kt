package com.belneno.android.ralberix.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewmodel.compose.viewModel
import com.belneno.android.ralberix.ui.profit.StatisticsPage
import com.belneno.android.ralberix.viewmodel.FetchShopRewardList
import com.belneno.android.ralberix.viewmodel.InviteStatisticsCallback
import com.belneno.android.ralberix.viewmodel.InviteStatisticsLoader
import com.belneno.android.ralberix.viewmodel.InviteViewModel
import com.belneno.android.ralberix.viewmodel.LoadSimpleList
import com.belneno.android.ralberix.viewmodel.load
import com.belneno.android.ralberix.viewmodel.ProfitViewModel
import com.belneno.android.ralberix.viewmodel.SimpleListViewModel
import widgets.TitleBar

/**
 * The invite profit screen (InviteProfitActivity): a title bar over the invite statistics and the
 * personal / shop invite lists (ui.profit.StatisticsPage), each model scoped to [activity].
 */
@Composable
fun InviteProfitContent(activity: InviteProfitActivity) {
    val statisticsViewModel: InviteViewModel = viewModel(activity)
    val inviteViewModel: SimpleListViewModel = viewModel(activity)
    val shopInviteViewModel: ProfitViewModel = viewModel(activity)
    // The page's first loads, as the profit page starts the same ones (ProfitActivity.initContent):
    // the invite statistics and the first page of each list (the lists load further pages themselves).
    LaunchedEffect(activity) {
        statisticsViewModel.launchTracked(InviteStatisticsLoader(statisticsViewModel, {}, null), InviteStatisticsCallback {})
        inviteViewModel.load(LoadSimpleList(inviteViewModel, null))
        shopInviteViewModel.load(FetchShopRewardList(shopInviteViewModel, null))
    }
    Column(Modifier.fillMaxSize().background(Color(0xFFF5F5F5))) {
        // The opener names the page ("我的收益" or "平台奖励": both open this screen).
        TitleBar(activity.intent?.getStringExtra("title") ?: "邀请收益", backgroundColor = Color.White)
        StatisticsPage(statisticsViewModel, inviteViewModel, shopInviteViewModel)
    }
}
