/*
 * Extension members that forward to existing view-model functions under the names their callers
 * use. The toast member keeps one shared toast in A_2.d.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast

// Small list view-model members under the names their loaders and error callbacks use.

/** The page LoadMoreAction requests (the page after the current one, as loadMore computed it). */
fun LoadMoreViewModel2.currentId(): Int = nextPage()

/** A short message (CallbackAdapter kind 4, the publish page's failed request). */
fun DiscountPlanViewModel.toast(message: String) {
    // Cancelling the shown toast first lets the new message appear at once instead of queuing
    // behind it.
    kotlin.collections.A_2.d?.cancel()
    kotlin.collections.A_2.d = Toast.makeText(app.util.AppContextHolder.getContext(), message, Toast.LENGTH_SHORT)
    kotlin.collections.A_2.d?.show()
}

/** The invite page's data (statistics and rewards): refreshAll. */
fun InviteViewModel.loadInviteInfo() = refreshAll()

/** The invite reward statistics (loadInviteReward). */
fun InviteRewardViewModel.loadRewards() = loadInviteReward()
