/*
 * Hosts the screen for changing the phone number: a scrollable column with a title card above
 * ChangePhoneNumContent, which gets this activity's PhoneLoginViewModel. initContent sets that
 * content and then asks the model to refresh its request id. init renders the same editor for the
 * shared dispatcher but does not refresh the id.
 */
package com.belneno.android.ralberix.activity

import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belneno.android.ralberix.ui.settings.ChangePhoneNumContent
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import components.ComposeTextKit

class ModiPhoneNumActivity : BaseEventActivity() {
    /**
     * viewModels() scopes the model to this activity, so one instance outlives configuration
     * changes.
     */
    private val loginModel: PhoneLoginViewModel by viewModels()

    /** The screen content under the name the shared screen dispatcher (ScreenContent kind 17) calls. */
    @Composable
    fun init() {
        RenderPhoneEditor()
    }

    override fun initContent() {
        this.setContent {
            RenderPhoneEditor()
        }
        // Runs each time initContent runs, after setContent has been called.
        loginModel.refreshRequestId()
    }

    @Composable
    fun RenderPhoneEditor() {
        Column(modifier = Modifier.fillMaxSize(1f).verticalScroll(rememberScrollState(), true)) {
            ComposeTextKit.titledCard("修改手机号", color = Color.White)
            ChangePhoneNumContent(loginModel)
        }
    }
}
