/*
 * Names the merchant activity view model for the slot page, and wraps the modify-activity request
 * as a launchable block that keeps the request's fields and hands them on unchanged.
 */
package com.belneno.android.ralberix.viewmodel

// The merchant activity page's slot change (ui.page.SlotCreateHandler) under the names it uses.

/** The view model the slot change runs on: the merchant activity page's StoreManageViewModel. */
typealias UiActionViewModel = StoreManageViewModel

/**
 * The request SlotCreateHandler launches: modifyActivity of [activityId] with its end day, daily
 * inventory and time ranges (ModifyActivityCoroutine). The compiled caller passes the completion
 * continuation (null) last.
 */
class CreateSlotTask(
    private val viewModel: StoreManageViewModel,
    private val activityId: String,
    private val endDay: String,
    private val everydayInventory: String,
    private val times: List<String>,
    private val onSuccess: () -> Any?,
    private val onFail: () -> Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    /**
     * The callbacks are wrapped in Unit lambdas, so their Any? results are discarded before they
     * reach ModifyActivityCoroutine.
     */
    override suspend fun invoke() =
        ModifyActivityCoroutine(viewModel, activityId, endDay, everydayInventory, times, { onSuccess() }, { onFail() }).invoke()
}
