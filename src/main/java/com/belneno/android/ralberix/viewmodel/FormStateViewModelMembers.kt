/*
 * Extends the paged list view models with load, reset and refresh entry points. Most members
 * forward to BaseListViewModel.load and resetState. The FormStateViewModel ones build a
 * LoadReturnOrdersSuspend page request over the same model, and in refresh and retry the reset
 * must come first so the request starts from page one. RefundOrderSuspend wraps refundOrderSuspend
 * as a suspend block, and its companion forwards to the top-level refund failure toast.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.ReturnOrder
import kotlinx.coroutines.flow.StateFlow
import network.ApiResult

// The return-order (refund) list's members under the names the withdraw page (ExtractActivity,
// WithdrawScreenContent) and the refund request call them by. The list is BaseListViewModel's
// paged state; each page is LoadReturnOrdersSuspend (getReturnOrder).

/** The return-order list state, as the withdraw page renders it. */
typealias ReturnOrderUiState = PullUpListState

/** The list's orders. */
@Suppress("UNCHECKED_CAST")
val PullUpListState.orderData: List<ReturnOrder>? get() = items as List<ReturnOrder>?

val FormStateViewModel.uiState: StateFlow<PullUpListState> get() = stateFlow
/**
 * state and uiState return the same flow, so either name observes every page update.
 */
val FormStateViewModel.state: StateFlow<PullUpListState> get() = stateFlow

/** BaseListViewModel.load with a page request given as a suspend function (the compiled form is a Function1). */
@Suppress("UNCHECKED_CAST")
fun BaseListViewModel.load(task: suspend () -> ApiResult<*>) = load(task as Function1<Any?, Any?>)

/**
 * requestList is only another name for load with a suspend page request.
 */
fun BaseListViewModel.requestList(task: suspend () -> ApiResult<*>) = load(task)

fun BaseListViewModel.resetList() = resetState()

/** From the first page again. */
fun FormStateViewModel.refresh() {
    resetState()
    load(LoadReturnOrdersSuspend(this))
}

/**
 * Without a reset, load requests whatever page the list state currently points to, so repeated
 * calls walk forward through the pages.
 */
fun FormStateViewModel.loadMore() = load(LoadReturnOrdersSuspend(this))

/** After a failed page: the same page again. */
fun FormStateViewModel.retry() {
    resetState()
    load(LoadReturnOrdersSuspend(this))
}

/**
 * reset only clears the paging; no request follows until load is called again.
 */
fun FormStateViewModel.reset() = resetState()

/** The withdraw page's first load (ExtractActivity.initCoroutine launches the page request). */
fun FormStateViewModel.launch(task: LoadReturnOrdersSuspend) = load(task)

/** The notice list's page request (NoticeFetcher.fetch), handed to the list loader. */
@Suppress("UNCHECKED_CAST")
fun BaseListViewModel.load(fetcher: NoticeFetcher) {
    // Wrapping fetch in a suspend lambda gives the loader the same function shape as every other
    // page request.
    val task: suspend () -> ApiResult<*> = { fetcher.fetch() }
    load(task as Function1<Any?, Any?>)
}

/** launchTracked under the parameter names the invite-friends loader passes. */
fun ApiViewModel.launchTracked(task: InviteFriendsPageLoader, onFailure: (Throwable) -> Unit) =
    launchTracked(block = { task.load() }, onError = onFailure)

/** The withdraw page's refund model (ExtractActivity.extractViewModel()). */
typealias ExtractViewModel = FormStateViewModel

/** The refund request (refundOrderSuspend), as the withdraw page launches it. */
class RefundOrderSuspend(private val viewModel: FormStateViewModel, private val onSuccess: () -> Any?) : suspend () -> Unit {
    constructor(viewModel: FormStateViewModel, onSuccess: () -> Any?, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, onSuccess)
    override suspend fun invoke() = viewModel.refundOrderSuspend { onSuccess() }

    companion object {
        /** ViewModelFactorySupplier 11: the refund failure toast (the top-level showRefundFailureToast). */
        @JvmStatic
        fun showRefundFailureToast(ret: network.ApiResult<*>): Any? =
            com.belneno.android.ralberix.viewmodel.showRefundFailureToast(ret)
    }
}
