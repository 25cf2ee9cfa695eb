/*
 * Returns a suspend effect body that logs the user info. Only when the user and its id are both
 * non-null does it start five loads, in a fixed order, across four view models.
 */
@file:JvmName("UserDataLoadEffect")

package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel
import com.belneno.android.ralberix.viewmodel.InviteViewModel
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.UserViewModel
import kotlinx.coroutines.CoroutineScope
import app.util.AppLog

/**
 * 在用户信息加载完成后，执行与用户相关的数据加载操作。
 * 包括邀请统计、订单列表、用户信息和邀请奖励的加载。
 */
fun UserDataLoadEffect(
    userInfo: Userinfo?,
    statisticsViewModel: InviteViewModel,
    orderViewModel: OrderListViewModel2,
    userViewModel: UserViewModel,
    promotionViewModel: InviteRewardViewModel
): suspend CoroutineScope.() -> Unit = {
    AppLog.w("------launchedEffect userInfo id is ${userInfo?.id} is $userInfo")
    if (userInfo?.id != null) {
        statisticsViewModel.refreshAll()
        orderViewModel.loadBaomingData()
        userViewModel.loadUserInfo()
        // The empty onSuccess means a successful result triggers nothing here.
        userViewModel.requestData(onSuccess = {})
        promotionViewModel.loadInviteReward()
    }
}

/** The Unit result of the effect's finished load, as ActivityActionFunction kind 10 returns it. */
fun unitResult(): Any = Unit
