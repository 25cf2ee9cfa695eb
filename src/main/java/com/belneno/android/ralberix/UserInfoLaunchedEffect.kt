/*
 * Runs a suspend body that first logs the captured user's id. Only when a user with a non-null id
 * is present does it start sign-rule loading through the config view model's error-handling
 * launcher, and then ask the home view model for its initial data.
 */
package com.belneno.android.ralberix

import com.belneno.android.ralberix.entity.Userinfo
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.LoadSignRules
import com.belneno.android.ralberix.viewmodel.LocationViewModel
import com.belneno.android.ralberix.viewmodel.launchWithErrorHandler
import kotlinx.coroutines.CoroutineScope
import app.util.AppLog

class UserInfoLaunchedEffect(userInfo: Userinfo?, configViewModel: LocationViewModel, homeViewModel: HallListViewModel) {

    private val userInfo: Userinfo?

    private val configViewModel: LocationViewModel

    private val homeViewModel: HallListViewModel

    init {
        this.userInfo = userInfo
        this.configViewModel = configViewModel
        this.homeViewModel = homeViewModel
    }

    suspend operator fun invoke(coroutineScope: CoroutineScope) {

        AppLog.w("----------MainActivity LaunchedEffect userInfo?.id is ${userInfo?.id}")
        // A null userInfo and a user whose id is null both skip the loads.
        if (userInfo?.id != null) {
            configViewModel.launchWithErrorHandler(LoadSignRules(configViewModel, null))
            homeViewModel.loadInitialData()
        }
    }

}
