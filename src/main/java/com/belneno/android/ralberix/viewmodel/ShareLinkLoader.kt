/*
 * Wraps the invite-config request in a suspend function object, so a caller can start it as a
 * plain block. Calling it runs load, which starts vm.launchTracked. That block fetches the config
 * and, on the main thread, passes the share link to the callback or shows the failure message as a
 * toast. Errors from the block go to handleError, which prints the stack trace and shows a toast.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.widget.Toast
import com.belneno.android.ralberix.api.ServiceAPI
import com.belneno.android.ralberix.entity.InviteConfig
import com.belneno.baseui.viewmodel.BaseViewModel
import common.AppGlobals
import util.LogUtil2
import kotlin.collections.A_2
import network.ApiResult

/**
 * The share-link request as a suspend block (BenefitClickHandler launches it through
 * ApiViewModel.launchWithErrorHandler); the loading itself stays in the companion ([load]).
 */
class ShareLinkLoader(
    private val vm: WeChatMoneyViewModel,
    private val onGetShareLink: (String) -> Unit,
) : suspend () -> Unit {
    /** The compiled form the Java caller builds: any callback and a trailing null continuation. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    constructor(vm: WeChatMoneyViewModel, onGetShareLink: Function1<*, *>, continuation: kotlin.coroutines.Continuation<*>?) :
        this(vm, onGetShareLink as (String) -> Unit)

    /**
     * Each call starts a fresh request with the vm and callback given at construction.
     */
    override suspend fun invoke() = load(vm, onGetShareLink)

companion object {
    suspend fun load(vm: WeChatMoneyViewModel, onGetShareLink: (String) -> Unit) {
        vm.launchTracked(
            block = {
                val service: ServiceAPI = vm.api as ServiceAPI
                val result: ApiResult<InviteConfig> = service.inviteConfig()
                LogUtil2.warn("" + result)
                BaseViewModel.Companion.runOnMain { ShareLinkFetcher.handleInviteResult(result, onGetShareLink) }
            },
            onError = { handleError(it) }
        )
    }

    object ShareLinkFetcher {
        @JvmStatic
        fun handleInviteResult(result: ApiResult<InviteConfig>, onGetShareLink: (String) -> Unit): Any? = run {
            if (result.isSuccess) {
                // A success with missing data or a missing link still calls the callback, passing
                // an empty string.
                onGetShareLink(result.data?.shareLink ?: "")
                return@run
            }
            val msg = result.message
            // As in the other loaders, the toast in A_2.d is cancelled and replaced, and a null
            // message shows as empty text.
            val s: String = if (msg == null) "" else msg
            val toast: Toast? = A_2.d
            if (toast != null) {
                toast.cancel()
            }
            val newToast: Toast? = Toast.makeText(AppGlobals.getAppContext(), s, Toast.LENGTH_SHORT)
            A_2.d = newToast
            newToast?.show()
        }
    }

    // The error toast always has empty text, so the error itself only reaches the stack trace
    // output.
    fun handleError(e: Throwable) {
        e.printStackTrace()
        val toast: Toast? = A_2.d
        if (toast != null) {
            toast.cancel()
        }
        val newToast: Toast? = Toast.makeText(AppGlobals.getAppContext(), "", Toast.LENGTH_SHORT)
        A_2.d = newToast
        newToast?.show()
    }
}
}
