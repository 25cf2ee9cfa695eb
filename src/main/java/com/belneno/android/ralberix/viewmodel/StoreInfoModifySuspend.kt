/*
 * Sends the edited store fields to the service and hands the response, together with the success
 * callback, to ScopedFactoryFunction on the main dispatcher. The companion handler shows the
 * response message as a toast in both outcomes and runs onSuccess only when the call succeeded.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.widget.Toast
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.api.ServiceAPI
import common.AppHelper
import kotlin.collections.A_2
import network.ApiResult

class StoreInfoModifySuspend(
    private val viewModel: StoreInfoViewModel,
    private val onSuccess: () -> Unit
) {
    companion object {
        fun handleStoreInfoModifyResult(result: ApiResult<*>, onSuccess: () -> Unit) {
            if (result.isSuccess) {
                // A missing message becomes an empty toast text instead of failing.
                val msg = result.message ?: ""
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(
                        AppHelper.appContext(), msg,
                        Toast.LENGTH_SHORT
                    )
                A_2.d?.show()

                onSuccess()
            } else {
                val msg = result.message ?: ""
                A_2.d?.cancel()
                A_2.d =
                    Toast.makeText(
                        AppHelper.appContext(), msg,
                        Toast.LENGTH_SHORT
                    )
                A_2.d?.show()
            }
        }
    }

    suspend operator fun invoke() {
        val api = viewModel.api as ServiceAPI
        // Each field is read afresh from getStoreInfo; when that returns null, every value is put
        // as null and the request is still sent.
        val params = JSONObject().apply {
            put("userShopId", viewModel.getStoreInfo()?.userShopId)
            put("shopName", viewModel.getStoreInfo()?.name)
            put("address", viewModel.getStoreInfo()?.address)
            put("lat", viewModel.getStoreInfo()?.lat)
            put("lon", viewModel.getStoreInfo()?.lon)
        }
        val result = api.modifyStoreInfo(params)
        viewModel.runOnMainDispatcher(ScopedFactoryFunction(result, onSuccess, 10))
    }
}
