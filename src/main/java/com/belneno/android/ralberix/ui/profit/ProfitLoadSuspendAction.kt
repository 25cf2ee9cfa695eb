/*
 * Wraps a StableConstants view model in an object that is itself a suspend () -> Unit, so it can
 * be handed over wherever a load-more action of that type is expected; each invoke delegates to
 * profitLoadSuspend with the stored model.
 */
package com.belneno.android.ralberix.ui.profit

import com.belneno.android.ralberix.viewmodel.StableConstants
import kotlin.coroutines.Continuation

/**
 * The load-more of the profit list (activity.ProfitContentLambda, PullUpList's onLoadMore):
 * [profitLoadSuspend] on the profit view model, the next page of balance changes.
 */
class ProfitLoadSuspend(private val viewModel: StableConstants) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: StableConstants, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /**
     * No paging state is kept in this object; which page comes next is decided inside
     * profitLoadSuspend, and invoke suspends until it returns.
     */
    override suspend fun invoke() = profitLoadSuspend(viewModel)
}
