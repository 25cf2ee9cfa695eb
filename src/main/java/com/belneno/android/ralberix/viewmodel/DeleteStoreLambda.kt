/*
 * Deletes a shop through the API and reports the outcome with a toast. The shop ID is given
 * directly, or read from a StoreInfoViewModel's store info, with 0 when no info is loaded. invoke
 * calls deleteStore and passes the result, onSuccess and 5 to ViewModelResultCallback through
 * runSafely. The companion onResult shows a fixed success toast and runs onSuccess, or shows the
 * server message.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import common.AppHelper
import kotlin.collections.ToastHolder
import network.ApiResult

/**
 * deleteStore 协程
 */
class DeleteStoreLambda(
    private val viewModel: ApiViewModel,
    private val shopId: Int,
    private val onSuccess: () -> Unit
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: StoreManageViewModel, shopId: Int, onSuccess: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, shopId, onSuccess)

    /** The shop page's delete (DispatchAction 17): the shop whose info [viewModel] holds. */
    constructor(viewModel: StoreInfoViewModel, onSuccess: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, viewModel.getStoreInfo()?.userShopId ?: 0, onSuccess)

    /**
     * With the StoreInfoViewModel constructor and no loaded store info, shopId is 0 and that is
     * what deleteStore receives.
     */
    override suspend operator fun invoke() {
        val result = viewModel.api.deleteStore(shopId)
        viewModel.runSafely(
            ViewModelResultCallback(result, onSuccess, 5)
        )
    }

    companion object {
        @JvmStatic
        @JvmName("f")
        fun onResult(result: ApiResult<*>, onSuccess: () -> Unit): Any? = run {
            if (result.isSuccess) {
                // Cancelling the toast held in ToastHolder first means a new toast replaces the
                // previous one instead of queuing behind it.
                ToastHolder.toast?.cancel()
                ToastHolder.toast = Toast.makeText(AppHelper.appContext(), "删除成功", Toast.LENGTH_SHORT)
                ToastHolder.toast?.show()
                onSuccess()
            } else {
                // A null message becomes an empty toast text.
                val msg = result.message ?: ""
                ToastHolder.toast?.cancel()
                ToastHolder.toast = Toast.makeText(AppHelper.appContext(), msg, Toast.LENGTH_SHORT)
                ToastHolder.toast?.show()
            }
        }
    }
}
