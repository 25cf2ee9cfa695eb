/*
 * A suspend () -> Unit object holding the account view model, the new phone, its code and the
 * result callback. invoke builds a JSON body with the keys "telephone" and "code", sends it
 * through viewModel.api.modifyPhone, then passes the answer and the callback to
 * ViewModelInitializer with selector 1, which viewModel.runSafely runs.
 */
package com.belneno.android.ralberix.viewmodel

import com.alibaba.fastjson2.JSONObject
import com.belneno.android.ralberix.utils.ViewModelInitializer
import kotlin.coroutines.Continuation

/**
 * The phone change request of app.ui.compose.UiActionLambda kind 12 (the account model, the new
 * phone and its SMS code): the same modifyTelephone request and result handling as
 * ModifyPhoneLambda (success hands the server message to [callback], a failure shows it). The
 * continuation slot of the compiled constructor carries nothing.
 */
class AccountPhoneTask(
    private val viewModel: AccountViewModel,
    private val callback: Any?,
    private val phone: String,
    private val code: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val params = JSONObject()
        params.put("telephone", phone)
        params.put("code", code)
        val result = viewModel.api.modifyPhone(params)
        // The cast requires callback to be a Function1 at run time; null or any other type fails
        // here, after the request has already been sent.
        viewModel.runSafely(ViewModelInitializer(result, callback as Function1<*, *>, 1))
    }
}
