/*
 * Runs WeChatRewardReceiver.receive inside ApiViewModel.launchWithErrorHandler, so failures go to
 * the view model's handler rather than to the caller.
 */
package com.belneno.android.ralberix.viewmodel

/**
 * Receives the newcomer WeChat reward (HomeScreen's reward dialog): runs WeChatRewardReceiver, whose
 * body stands in the first commit without a caller, under the view model's error handler. The
 * caller passes no result action, so none runs after the reward.
 */
fun UserViewModel.receiveWeChatReward() {
    ApiViewModel.launchWithErrorHandler(this) { WeChatRewardReceiver(this, {}).receive() }
}
