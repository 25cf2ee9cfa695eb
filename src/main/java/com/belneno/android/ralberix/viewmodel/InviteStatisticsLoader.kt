/*
 * Pairs a suspend block with its failure handler for the profit page's invite reward load. The
 * block awaits InviteRewardLoader.load with the view model and callback, and the handler prints
 * the throwable's stack trace.
 */
package com.belneno.android.ralberix.viewmodel

import kotlin.coroutines.Continuation

/**
 * The invite reward load of the profit page (ProfitActivity.initContent): InviteRewardLoader.load
 * (rewardStatics into InviteViewModel.inviteReward, then [onCallback] on the main thread).
 */
class InviteStatisticsLoader(
    private val viewModel: InviteViewModel,
    private val onCallback: () -> Unit,
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: InviteViewModel, onCallback: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(viewModel, onCallback)

    /**
     * Each invoke starts a new load, and the callback is passed on unchanged.
     */
    override suspend fun invoke() = InviteRewardLoader.load(viewModel, onCallback)
}

/**
 * The failure handler of that load: prints the failure ([callback], the loader's page-count
 * callback, is kept as the caller hands it; no failure use of it survives).
 */
class InviteStatisticsCallback(@JvmField val callback: Function0<*>) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        p1.printStackTrace()
    }
}
