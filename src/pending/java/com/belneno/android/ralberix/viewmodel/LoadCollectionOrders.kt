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
        // On failure or null data, the state is left untouched and onResult is never called.
        if (ret.isSuccess) {
            viewModel.mainScope {
                val data = ret.data
                if (data != null) {
                    viewModel.mutableItems.update { it.copy(data) }
                    // onResult gets the number of orders returned, which can be zero.
                    onResult(data.size)
                }
            }
        }
    }
}
