/*
 * Calls getBackend on the view model's API and logs the result. On success it hands the result and
 * view model to a DeferredAction with code 22, run through the view model's runSuspend.
 * updateShopData copies a returned Shop2Model into addShopState.
 */
package com.belneno.android.ralberix.viewmodel

import android.util.Log
import com.belneno.android.ralberix.activity.DeferredAction
import com.belneno.android.ralberix.entity.Shop2Model
import kotlinx.coroutines.flow.update
import network.ApiResult

internal class BackendFetchLambda(private val viewModel: AddShopViewModel) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: AddShopViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)


    override suspend operator fun invoke() {
        val ret = viewModel.api.getBackend()
        Log.i(viewModel.tag, "getBackend: ret = $ret")
        // A failed call is only logged; addShopState is left unchanged.
        if (ret.isSuccess) {
            viewModel.runSuspend(DeferredAction(22, ret, viewModel))
        }
    }

    companion object {
        fun updateShopData(ret: ApiResult<*>, viewModel: AddShopViewModel) {
            // Null data returns early with no update. Non-null data of another type throws
            // ClassCastException at this cast.
            val result = ret.data as Shop2Model? ?: return
            viewModel.addShopState.update { it.copy(shopInfo = result) }
        }
    }
}
