/*
 * Runs the real-name request with the name and ID-card number. AuthLambda takes the number before
 * the name, which is the reverse of this function's order.
 */
package com.belneno.android.ralberix.activity

import com.belneno.android.ralberix.viewmodel.AuthLambda
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import com.belneno.android.ralberix.viewmodel.ToastHelper

/**
 * The real-name check AuthActivity's button starts: AuthLambda sends the name and the ID-card
 * number; the server's answer is shown as a toast. A failed request only prints its cause.
 */
fun PhoneLoginViewModel.realNameAuth(name: String, idCardNumber: String) {
    launchRequest({
        AuthLambda(this, idCardNumber, name) { message -> ToastHelper.showToast(message) }.auth()
    }, { it.printStackTrace() })
}
