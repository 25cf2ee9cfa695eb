/*
 * Fetches order statistics through the view model's service and, when the response carries data,
 * writes it into statisticsState after logging the raw result.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.android.ralberix.entity.OrderStatistics
import kotlinx.coroutines.flow.update

class BaomingLoadTask(
    private val viewModel: OrderListViewModel2
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: OrderListViewModel2, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke() {
        val api = viewModel.api as ServiceAPI
        val result = api.orderStatistics()
        Log.i(viewModel.logTag, "orderStatistics: ret = $result")
        (result.data as OrderStatistics?)?.let {
            // Only non-null data replaces the state, so a null payload keeps the earlier
            // statistics.
            viewModel.statisticsState.update { _ -> it }
        }
    }
}
