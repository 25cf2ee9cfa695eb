/*
 * Packages the lucky-money route request as a suspend () -> Unit so it can be launched. Each
 * invoke calls RouteItemLoader.load with the stored view model, type and callback.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.RouteItem
import kotlin.coroutines.Continuation

/**
 * The request DialogTriggerLambda launches with the platform type picked in DualModeDialog: the
 * platform's lucky-money route (RouteItemLoader.load -> ServiceAPI.getLuckyMoney(platformType)),
 * handed to [onSuccess] on the main thread. The continuation slot of the compiled constructor
 * carries nothing.
 */
class OperateTypeRequest(
    private val viewModel: HallListViewModel,
    private val chooseType: String,
    private val onSuccess: (RouteItem) -> Unit,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() = RouteItemLoader.load(viewModel, chooseType, onSuccess)
}
