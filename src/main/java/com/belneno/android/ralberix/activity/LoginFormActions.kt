/*
 * Guards the WeChat login behind the agreement checkbox.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState
import auth.LoginTrigger

/**
 * The WeChat login button of the login form (LoginFormContent): without the agreement ticked
 * ([checkedState]) it raises [needCheckState] (the "agree first" dialog); otherwise it starts the
 * WeChat login.
 */
fun requestWeChatLogin(checkedState: MutableState<Boolean>, needCheckState: MutableState<Boolean>) {
    if (!checkedState.value) {
        // Raising this flag shows the prompt and login does not start. The user must tap again
        // after agreeing.
        needCheckState.value = true
        return
    }
    LoginTrigger.trigger()
}
