/*
 * Two launchable blocks that build a request helper from their arguments and suspend in it. The
 * pay block builds its helper once, at construction. The step block builds a new loader on each
 * invocation.
 */
package com.belneno.android.ralberix.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// The coroutine blocks StepActionLambda launches (compiled suspend lambdas: the last constructor
// argument is the completion continuation, null at the call).

/**
 * The pay batch number for the paid ids (GeneratePayBatchNoLambda): the number, or null when the
 * request fails, goes to [onResult].
 */
class PayOrderBlock(
    viewModel: PayViewModel,
    idList: List<*>,
    onResult: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val request = GeneratePayBatchNoLambda(viewModel, idList as List<Int>, onResult as (String?) -> Unit)

    override suspend fun invoke() = request.generate()
}

/** Stores the order's reached step index (OrderStepLoader: update the row, or insert it). */
class UpdateOrderStepBlock(
    private val viewModel: OrderStatusViewModel,
    private val orderId: String,
    private val stepIndex: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes the scope as its argument, which makes this the same function type as a
     * CoroutineScope-receiver block, so it can be passed where launch expects one.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        OrderStepLoader(viewModel, orderId, stepIndex).load()
    }
}
