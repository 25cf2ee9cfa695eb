/*
 * Starts the current-month invite stats request by handing a CurrentMonthStatsLambda and
 * CallbackDispatcher(1) to the view model's launchRequest, suspending the caller.
 */
package com.belneno.android.ralberix.ui.dialog
import com.belneno.android.ralberix.viewmodel.launchRequest

import com.belneno.android.ralberix.viewmodel.CallbackDispatcher
import com.belneno.android.ralberix.viewmodel.CurrentMonthStatsLambda
import com.belneno.android.ralberix.viewmodel.InviteRewardViewModel

suspend fun LoadInviteStatsEffect(viewModel: InviteRewardViewModel) {
    viewModel.launchRequest(CurrentMonthStatsLambda(viewModel, null), CallbackDispatcher(1))
}
