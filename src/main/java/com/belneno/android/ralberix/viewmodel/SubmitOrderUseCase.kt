/*
 * Loads the process steps of one order and shows them in OrderListViewModel2's itemsState. invoke
 * only wraps submit in a suspend block and ignores its continuation. submit fetches the list and
 * moves handling to the main dispatcher, where handleFlowResult either replaces the items and
 * calls onSuccess or shows a failure toast.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.android.ralberix.entity.OrderProcess
import toast.ToastUtils
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.util.Log
import kotlinx.coroutines.flow.update
import network.ApiResult
import util.AppHelper

object SubmitOrderUseCase {

    /**
     * The request block as its compiled caller builds it (view model, order id, success
     * callback, a null continuation), handed to launchRequest: runs [submit].
     */
    operator fun invoke(
        viewModel: OrderListViewModel2,
        orderId: String,
        onSuccess: () -> Unit,
        continuation: kotlin.coroutines.Continuation<*>?,
    ): suspend () -> Unit = { submit(viewModel, orderId, onSuccess) }

    suspend fun submit(
        viewModel: OrderListViewModel2,
        orderId: String,
        onSuccess: () -> Unit,
    ) {
        val ret = viewModel.api.listProcess(orderId)
        Log.i(viewModel.logTag, "listProcess: ret = $ret")
        // The state update, callback and toast all run on the main dispatcher.
        viewModel.runOnMainDispatcher {
            handleFlowResult(ret, viewModel, onSuccess)
        }
    }

    @JvmStatic
    @JvmName("handleResult")
    fun handleFlowResult(
        ret: ApiResult<List<OrderProcess>>,
        viewModel: OrderListViewModel2,
        onSuccess: () -> Unit,
    ): Any? = run {
        if (ret.isSuccess) {
            // A successful reply with null data changes nothing and shows no toast. onSuccess runs
            // only after the list has been wrapped and stored.
            ret.data?.let { list ->
                viewModel.itemsState.update {
                    OrderProcessWrapper(list)
                }
                onSuccess()
            }
        } else {
            ToastUtils.show(
                AppHelper.context,
                message = "获取订单流程失败",
                duration = ToastUtils.Duration.SHORT
            )
        }
    }
}
