package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import kotlinx.coroutines.delay

/**
 * 提交订单催促请求流程。
 */
class OrderUrgeRequest(
    private val viewModel: OrderListViewModel2,
    private val orderNum: String,
    private val status: Int,
    private val onSuccess: () -> Unit
) {
    private companion object {
        fun runOnSuccess(action: () -> Unit) {
            action.invoke()
        }
    }

    suspend operator fun invoke() {
        // The urge is stored only after this one-second pause.
        delay(1000)
        viewModel.urgeRepository.dao.insertUrge(orderNum, status)
        // Urge status is reloaded in a separate coroutine, so onSuccess can fire before it
        // finishes.
        viewModel.launchWithErrorHandler {
            viewModel.loadUrgeStatus()
        }
        viewModel.runOnMain { runOnSuccess(onSuccess) }
    }
}
