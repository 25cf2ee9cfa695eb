/*
 * Fetches the withdraw package for an order and routes the result through runOnMain to one of two
 * callbacks. The primary constructor holds the view model, order id and both callbacks. invoke
 * passes them to invokeSuspend, which hands the API result to handleWithdrawPackage.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMain

import android.util.Log
import com.belneno.android.ralberix.entity.WithdrawPackage
import network.ApiResult

class WithdrawPackageCoroutine(
    private val viewModel: MessageViewModel,
    private val orderId: String,
    private val onFailure: () -> Unit,
    private val onSuccess: (WithdrawPackage) -> Unit,
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: MessageViewModel, orderId: String, onFailure: () -> Unit, onSuccess: (WithdrawPackage) -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, orderId, onFailure, onSuccess)

    override suspend fun invoke() = invokeSuspend(viewModel, orderId, onFailure, onSuccess)

    companion object {
    @JvmStatic
    fun handleWithdrawPackage(it : ApiResult<WithdrawPackage>, onFailure : () -> Unit, onSuccess : (WithdrawPackage) -> Unit): Any? = run {
        // onSuccess runs only for a successful result with non-null data. A failed result and a
        // success without data both call onFailure.
        if (it.isSuccess) {
            if (it.data == null) {
                onFailure.invoke()
            } else {
                val data = it.data!!
                onSuccess.invoke(data)
            }
        } else {
            onFailure.invoke()
        }
    }

    }

    suspend fun invokeSuspend(viewModel : MessageViewModel, orderId: String, onFailure : () -> Unit, onSuccess : (WithdrawPackage) -> Unit) {
        // The API result is passed unchanged to handleWithdrawPackage inside runOnMain.
        viewModel.api.getWithdrawPackage(orderId).also { ret ->
            Log.i(viewModel.logTag, "getWithdrawPackage: ret")
            viewModel.runOnMain { handleWithdrawPackage(ret,onFailure,onSuccess) }
        }
    }

}
