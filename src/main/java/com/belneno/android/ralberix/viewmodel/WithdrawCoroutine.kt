/*
 * Sends a withdrawal request built from money, account type, trade type and an optional app id,
 * then reports the result to success or failure callbacks through runOnMain. The eight-argument
 * constructor captures its arguments in a lambda that invoke runs. With the no-argument
 * constructor, invoke does nothing. handleWithdrawResult, in the companion, also shows the failure
 * message as a toast before calling onFail.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.widget.Toast
import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.entity.WithDrawResult
import kotlin.collections.ToastHolder
import network.ApiResult
import util.AppContexts
import util.toJsonBody

class WithdrawCoroutine() : suspend () -> Unit {
    private var request: (suspend () -> Unit)? = null

    /**
     * The withdrawal request as ActionFunction launches it: [invokeSuspend] with these arguments;
     * the result goes to [onSuccess], a failure message to [onFail]. The last argument is the
     * compiled form's continuation slot (callers pass null).
     */
    constructor(
        viewModel: WithdrawViewModel,
        isWechat: Boolean,
        money: String,
        assetAccountType: String,
        tradeType: String,
        onSuccess: (Any?) -> Any?,
        onFail: (Any?) -> Any?,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : this() {
        // The untyped onSuccess and onFail are wrapped to fit the typed callbacks of
        // invokeSuspend.
        request = {
            invokeSuspend(viewModel, isWechat, money, assetAccountType, tradeType, { onSuccess(it) }, { onFail(it) })
        }
    }

    override suspend fun invoke() {
        request?.invoke()
    }


    companion object {
    @JvmStatic
    fun handleWithdrawResult(it : ApiResult<WithDrawResult>, onSuccess : (withDrawResult: WithDrawResult?) -> Unit, onFail : (msg: String) -> Unit): Any? = run {
        // On success, data is passed on even when it is null. On failure, the message is shown as
        // a toast and the same text goes to onFail, where a missing message becomes the text null.
        if (it.isSuccess) {
            onSuccess.invoke(it.data)
        } else {
            // Replace any toast still on screen
            val msg = "${it.message}"
            // Cancelling the toast held in ToastHolder before storing the new one keeps failure
            // toasts from queueing up.
            ToastHolder.lastToast?.cancel()
            val toast = Toast.makeText(AppContexts.get(), msg, Toast.LENGTH_SHORT)
            ToastHolder.lastToast = toast
            toast?.show()
            onFail.invoke("${it.message}")

        }
    }
    }

    suspend fun invokeSuspend(viewModel : WithdrawViewModel,isWechat: Boolean, money: String, assetAccountType: String, tradeType: String,onSuccess : (withDrawResult: WithDrawResult?) -> Unit, onFail : (msg: String) -> Unit) {
        val data = JSONObject().apply {
            put("appId", if(isWechat) "WECHAT_APP_ID" else "")
            put("money", money)
            put("assetAccountType", assetAccountType)
            put("tradeType", tradeType)
        }
        val result = viewModel.api.withDraw(data.toJsonBody())
        viewModel.runOnMain {
            handleWithdrawResult(result,onSuccess,onFail)
        }
    }
}
