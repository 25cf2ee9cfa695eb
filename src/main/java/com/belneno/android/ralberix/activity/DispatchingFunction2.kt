/*
 * Turns an SMS-code request into a two-string function value. Invoking it calls the view model's
 * sendSmsCode with the phone and platform, and passes a BindSubmitAction built from the stored
 * fields as a no-argument callback.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.viewmodel.SignUpViewModel

/**
 * Requests an SMS code for the given phone number and platform.
 */
class DispatchingFunction2(
    val viewModel: SignUpViewModel,
    val flag: Boolean,
    val handler: (Any?) -> Any?,
    val firstState: MutableState<*>,
    val secondState: MutableState<*>
) : (String, String) -> Unit {
    override fun invoke(phone: String, platform: String) {
        viewModel.sendSmsCode(phone, platform, BindSubmitAction(viewModel, phone, flag, handler, firstState, secondState) as () -> Unit)
    }
}
