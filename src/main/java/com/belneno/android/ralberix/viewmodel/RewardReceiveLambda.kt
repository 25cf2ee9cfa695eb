/*
 * Claims the reward with the given id by sending the id as a string to rewardReceive, and logs the
 * result. On success it posts onSuccess to the main thread. Whatever the outcome, it then posts a
 * toast with the response text.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.util.Log
import android.widget.Toast
import com.belneno.android.ralberix.APP
import com.belneno.android.ralberix.api.ServiceAPI
import network.ApiResult

class RewardReceiveLambda(
    private val owner: RankRewardViewModel,
    private val id: Int,
    private val onSuccess: () -> Unit
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(owner: RankRewardViewModel, id: Int, onSuccess: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(owner, id, onSuccess)


    override suspend operator fun invoke() {
        val ret = (owner.service as ServiceAPI).rewardReceive(id.toString())
        Log.i(owner.tag, "receive: ret = $ret")

        if (ret.isSuccess()) {
            // onSuccess is passed directly as the main-thread block, and it is posted before the
            // toast.
            owner.runOnMain(onSuccess)
        }

        owner.runOnMain {
            showReceiveMessage(ret)
        }
    }

    companion object {
        
        @JvmStatic
        fun showReceiveMessage(ret: ApiResult<*>): Any? = run {
            // The text falls back from message to data to empty. For example, a null message with
            // data "x" shows "x", and if both are null the toast is empty.
            val msg = ret.message ?: (ret.data as String?) ?: ""
            kotlin.collections.A_2.d?.cancel()
            val toast = Toast.makeText(APP.instance.getContext(), msg, Toast.LENGTH_SHORT)
            kotlin.collections.A_2.d = toast
            toast?.show()
        }
    }
}
