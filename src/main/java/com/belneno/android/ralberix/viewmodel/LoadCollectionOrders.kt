/*
 * Fetches pending withdrawal orders through the view model's api and, on success, publishes them
 * to mutableItems and passes their count to onResult on the main scope. The companion function
 * does the same update for a given result, so it can be called statically.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import kotlinx.coroutines.flow.update

class LoadCollectionOrders(
    private val viewModel: WithdrawViewModel,
    private val onResult: (Int) -> Unit,
) {

    suspend fun run() {
        val ret = viewModel.api.getCollectionOrders()
        Log.i(viewModel.tag, "getCollectionOrders: ret = $ret")
        // A failed call is only logged, and neither the items nor onResult are touched.
        if (ret.isSuccess) {
            viewModel.mainScope {
                val data = ret.data
                // Success with null data also leaves the items as they are and skips onResult.
                if (data != null) {
                    viewModel.mutableItems.update { it.copy(data) }
                    onResult(data.size)
                }
            }
        }
    }

    companion object {
        /** ViewModelActionLambda 10: the main-thread part of [run] for a successful result. */
        @JvmStatic
        fun handleCollectionOrders(
            ret: network.ApiResult<List<com.belneno.android.ralberix.entity.PendingWithdrawal>>,
            viewModel: WithdrawViewModel,
            onResult: (Int) -> Unit,
        ): Any? {
            val data = ret.data
            if (data != null) {
                viewModel.mutableItems.update { it.copy(data) }
                onResult(data.size)
            }
            return Unit
        }
    }
}
