/*
 * Fetches freeze-money data through the view model's API and stores the result, possibly null, in
 * its configState.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.FreezeMoney
import util.getData

class FreezeMoneyLoader(private val viewModel: WithdrawViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend fun load() {
        viewModel.configState.value =
            getData(viewModel.mApi.getFreezeMoney()) as FreezeMoney?
    }
}
