package com.belneno.android.ralberix.ui.dialog

import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel

/** Loads this month's invite statistics, as the invite-stats dialog starts it (LoadInviteStatsEffect). */
suspend fun InviteRewardViewModel.loadInviteStats() = LoadInviteStatsEffect(this)
