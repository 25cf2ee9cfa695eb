/*
 * Extension functions and suspend-lambda classes that add request flows to several view models.
 * The extensions launch their own coroutine (launchTracked or launchWithErrorHandler), call api,
 * and switch to the main dispatcher for UI work; the classes only wrap a suspend body, so their
 * callers choose where to launch it. Messages go through the private showMessage, which shares the
 * app-wide current-toast slot A_2.d.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import app.util.AppContextHolder
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.entity.OrderUrgeStatus
import com.belneno.android.ralberix.entity.ScanOrderResult
import com.belneno.baseui.viewmodel.runOnMainDispatcher
import kotlin.collections.A_2
import kotlin.jvm.internal.Ref
import network.ApiResult

// View-model members the activity pages (RankReward, OrderWebView capture, settings, shop check-in,
// store edit, order urge, withdrawal detail, environment switch) call and nobody
// held. Requests go through ServiceAPI as the other view models' do.

/** Shows [message], replacing the toast still showing (the app's current toast is A_2.d). */
private fun showMessage(message: String?) {
    A_2.d?.cancel()
    // A null message still shows a toast, with empty text.
    val toast = Toast.makeText(AppContextHolder.getContext(), message ?: "", Toast.LENGTH_SHORT)
    A_2.d = toast
    toast?.show()
}

/**
 * Receives the rank reward of row [id] (rewardReceive). A row in status 2 (its gift mark off) has
 * nothing to receive; after a successful receive the rank list is loaded again.
 */
fun RankRewardViewModel.receive(id: Int, status: Int) {
    // Status 2 returns before any request, so nothing is sent and no toast appears.
    if (status == 2) return
    launchTracked({
        val result = api.rewardReceive(id.toString())
        // fetchRank runs only on success; a failed receive leaves the list as it is but still
        // shows the server's message.
        if (result.isSuccess) fetchRank()
        // The toast is moved to the main dispatcher because this body runs in the launched
        // coroutine.
        runOnMainDispatcher { showMessage(result.message) }
    }, { it.printStackTrace() })
}

/**
 * The order detection of the captured order page (SaveWebViewCapture): the page content [value]
 * of platform [platform] checked against order [orderId] (OrderContentChecker.check).
 */
class ScanOrderRequest(
    private val value: String,
    private val platform: String,
    private val viewModel: ScanOrderViewModel,
    private val onFailure: () -> Unit,
    private val orderId: Long,
    private val onSuccess: (ScanOrderResult) -> Unit,
) : suspend () -> Unit {
    /**
     * Which callback runs, and when, is decided by OrderContentChecker.check; the stored values
     * are only reordered to its parameter order.
     */
    override suspend fun invoke() = OrderContentChecker.check(viewModel, value, platform, orderId, onFailure, onSuccess)
}

/** Binds the inviter by invite code (bindUpper), as the settings page's invite-code dialog sends it. */
fun InviteViewModel.bindInviteCode(code: String) {
    ApiViewModel.launchWithErrorHandler(this) {
        val params = JSONObject()
        params["inviteId"] = code
        // This path always sends subjectivity as true, next to the code under "inviteId".
        params["subjectivity"] = true
        val result = api.bindUpper(params)
        // The server message is shown whether the binding succeeded or not; nothing is returned to
        // the caller.
        runOnMainDispatcher { showMessage(result.message) }
    }
}

/** The failed logout's message (SettingClickAction's error path): the answer the holder holds. */
fun LogoutCoroutine.Companion.showLogoutError(holder: Ref.ObjectRef<*>): Any? {
    // A holder whose element is null or not an ApiResult shows an empty toast.
    showMessage((holder.element as? ApiResult<*>)?.message)
    // Returns Unit typed as Any?, so the function can serve where an object result is expected.
    return Unit
}

/** Saves the edited store (StoreInfoModifySuspend) and then runs [onSuccess] (StoreSaveAction). */
class StoreRequestCoroutine(
    private val viewModel: StoreInfoViewModel,
    private val onSuccess: () -> Unit,
) : suspend () -> Unit {
    constructor(viewModel: StoreInfoViewModel, onSuccess: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, onSuccess)
    /**
     * A new StoreInfoModifySuspend is built on each run and invoked right away; onSuccess runs
     * only when that object calls its callback.
     */
    override suspend fun invoke() = StoreInfoModifySuspend(viewModel) { onSuccess() }.invoke()
}

/** After an environment switch: a fresh request id under the new host, then [callback]. */
fun PhoneLoginViewModel.reload(callback: Any?) {
    // The request id is refreshed before the callback, so code the callback runs already sees the
    // new id.
    refreshRequestId()
    runCallback(callback, null)
}

/** The urge-review submit of an order (submitUrgeSuspend), as UiActionCallback launches it. */
class SubmitUrgeSuspend(
    private val viewModel: OrderListViewModel2,
    private val urge: OrderUrgeStatus,
    private val onSuccess: () -> Unit,
) : suspend () -> Unit {
    constructor(viewModel: OrderListViewModel2, urge: OrderUrgeStatus, onSuccess: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, urge, onSuccess)
    /**
     * All the work, including when onSuccess fires, is in the view model's submitUrgeSuspend.
     */
    override suspend fun invoke() = viewModel.submitUrgeSuspend(urge, onSuccess)

    /**
     * f forwards to runUrgeSubmitted and returns its result unchanged.
     */
    companion object {
        /** The submitted callback's run (runUrgeSubmitted), as FactoryDispatchFunction kind 2 calls it. */
        @JvmStatic
        fun f(onSuccess: () -> Unit): Any? = runUrgeSubmitted(onSuccess)
    }
}

/** The withdrawal order [orderId] (getWithDrawList by id), into the detail state the page shows. */
@Suppress("UNCHECKED_CAST")
fun ShopDetailViewModel.getWithdrawOrderDetail(orderId: String) {
    launchTracked({
        // The fixed arguments "1", "10" and "" go with orderId as the fourth; the whole returned
        // list is wrapped, not a single entry picked from it.
        val result = api.getWithDrawList("1", "10", "", orderId)
        val list = result.data
        // Both a failure and a success with null data take the toast branch, so the page state is
        // replaced only by an actual list.
        if (result.isSuccess && list != null) {
            // The cast requires eventState to be a MutableStateFlow at run time; setting value
            // replaces whatever state the page showed before.
            runOnMainDispatcher { (eventState as kotlinx.coroutines.flow.MutableStateFlow<Any?>).value = WithDrawOrderWrapper(list) }
        } else {
            runOnMainDispatcher { showMessage(result.message) }
        }
    }, { it.printStackTrace() })
}
