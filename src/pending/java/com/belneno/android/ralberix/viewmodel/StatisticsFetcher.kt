package com.belneno.android.ralberix.viewmodel

import common.ResultUtils

internal class StatisticsFetcher(
    private val viewModel: InviteViewModel
) {
    /**
     * Stores the unwrapped statistics; if unwrap throws, statistics is left unchanged.
     */
    suspend fun fetch() = ResultUtils.unwrap(viewModel.api.statistics()).let {
        viewModel.statistics.value = it
    }
}
