package com.belneno.android.ralberix.viewmodel

import common.ResultUtils

internal class StatisticsFetcher(
    private val viewModel: InviteViewModel
) : suspend () -> Unit {
    /** The compiled Java launch (InviteViewModel.refreshAll) passes the completion continuation (null) as a last argument. */
    constructor(viewModel: InviteViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke() {
        fetch()
    }

    /**
     * Stores the unwrapped statistics; if unwrap throws, statistics is left unchanged.
     */
    suspend fun fetch() = ResultUtils.unwrap(viewModel.api.statistics()).let {
        viewModel.statistics.value = it
    }
}
