/*
 * Sends a pause request for one activity id. It always shows the response message as a toast on
 * the main thread, and it also runs onSuccess there when the call succeeded. The toast helper
 * cancels any toast stored in A_2.d, then stores and shows the new one, so a new message replaces
 * an older one.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.widget.Toast
import cn.jiguang.ab.r_2
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.api.ServiceAPI
import network.ApiResult

class PauseActivityLambda(
    private val owner: ActivityViewModel,
    private val activityId: String,
    private val onSuccess: () -> Unit
) : suspend () -> Unit {
    /** The compiled Java call passes the completion continuation (null) as a last argument. */
    constructor(owner: ActivityViewModel, activityId: String, onSuccess: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner, activityId, onSuccess)

    override suspend operator fun invoke() {
        val json = r_2.c(Unit)
        json.put("activityId", activityId)
        
        val ret = (owner.service as ServiceAPI).pauseActivity(json)
        // The toast is posted before the success check, so it appears for both successful and
        // failed requests.
        owner.runOnMain { showMessage(ret) }
        if (ret.isSuccess()) {
            owner.runOnMain {
                onSuccess()
            }
        }
    }

    companion object {
        /** FactoryDispatchFunction 1: the success callback posted to the main thread. */
        @JvmStatic
        @JvmName("f")
        fun runOnSuccess(onSuccess: () -> Unit): Any? = onSuccess()

        @JvmStatic
        @JvmName("showErrorToast")
        fun showMessage(ret: ApiResult<*>): Any? = run {
            // A null message still shows a toast, with empty text.
            val errorMsg = ret.message ?: ""
            kotlin.collections.A_2.d?.cancel()
            val toast = Toast.makeText(APP.instance.getContext(), errorMsg, Toast.LENGTH_SHORT)
            kotlin.collections.A_2.d = toast
            toast?.show()
        }
    }
}
