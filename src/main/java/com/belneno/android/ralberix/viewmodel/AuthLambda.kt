/*
 * Sends the card number and real name to the login view model's auth call and passes the unwrapped
 * result to onSuccess on the main dispatcher.
 */
package com.belneno.android.ralberix.viewmodel
import com.belneno.baseui.viewmodel.runOnMainDispatcher

import android.util.Log
import cn.jiguang.ab.r_2
import app.util.ClickableHelper

class AuthLambda(private val viewModel: PhoneLoginViewModel, private val cardNum: String, private val name: String, private val onSuccess: (String) -> Unit) {
    suspend fun auth() {
        val jsonObject = r_2.c(Unit).apply {
            put("idCardNumber", cardNum)
            put("realName", name)
        }
        val result = viewModel.api.auth(jsonObject)
        val message = ClickableHelper.unwrap(result) as String?
        Log.i("AccountViewModel", "auth: result = $message")
        viewModel.runOnMainDispatcher {
            // A null message arrives as the text "null", since toString on a nullable value gives
            // that.
            onSuccess(message.toString())
        }
    }
}
