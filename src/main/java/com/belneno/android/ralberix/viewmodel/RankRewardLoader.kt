/*
 * Wraps the view model's rank-reward load as a launchable suspend block; invoking it suspends in
 * fetchRank with no handling of its own, so any failure reaches the launcher.
 */
package com.belneno.android.ralberix.viewmodel

/**
 * The rank-reward load block that ResultLauncherCallback kind 19 hands to launchTracked: loads the
 * ranking rewards into the view model (fetchRank).
 */
class RankRewardLoader(
    private val viewModel: RankRewardViewModel,
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: RankRewardViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke() = viewModel.fetchRank()
}
