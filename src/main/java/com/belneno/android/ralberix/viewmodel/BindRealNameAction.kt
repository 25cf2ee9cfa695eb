/*
 * Sends a real name to the server through the view model's api and reports the outcome as a toast.
 * invoke builds a body holding only realName, awaits updateRealName and, by isSuccess, dispatches
 * one of the two companion functions through the view model. Both cancel the toast held in A_2.d,
 * show a new one and store it there, so a newer toast replaces an older one.
 */
package com.belneno.android.ralberix.viewmodel

import android.widget.Toast
import cn.jiguang.ab.r_2
import common.AppHelper
import kotlin.collections.A_2
import network.ApiResult

class BindRealNameAction(
    private val viewModel: PhoneLoginViewModel,
    private val name: String,
    private val onSuccess: () -> Unit,
) : suspend () -> Unit {
    /** The compiled call passes the completion continuation (null) as a last argument. */
    constructor(viewModel: PhoneLoginViewModel, name: String, onSuccess: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, name, onSuccess)

    override suspend operator fun invoke() {
        // JSON request body
        val json = r_2.c(Unit)
        json["realName"] = name
        val response = viewModel.api.updateRealName(json)
        if (response.isSuccess) {
            viewModel.dispatch { showBindSuccessToast(onSuccess) }
        } else {
            viewModel.dispatch { showErrorToast(response) }
        }
    }

    companion object {
    /** Also DelegatingCallback 15 (static, as compiled). */
    @JvmStatic
    fun showBindSuccessToast(onSuccess: () -> Unit): Any? = run {
        A_2.d?.cancel()
        val t = Toast.makeText(AppHelper.getContext(), "绑定成功", Toast.LENGTH_SHORT)
        A_2.d = t
        t.show()
        // onSuccess runs only on the success path, after the toast is shown.
        onSuccess()
    }

    @JvmStatic
    fun showErrorToast(response: ApiResult<*>): Any? = run {
        val msg = response.message.toString()
        A_2.d?.cancel()
        val t = Toast.makeText(AppHelper.getContext(), msg, Toast.LENGTH_SHORT)
        A_2.d = t
        t.show()
    }
    }
}
