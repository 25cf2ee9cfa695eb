/*
 * Holds the state of the phone login screens: the result flow, account-cancel data, code-sent and
 * loading flags, and a request id. Its public methods start actions such as captcha loading, code
 * verification, registration and real-name binding through launch or launchTracked. Each of these
 * actions is given the view model itself.
 */
package com.belneno.android.ralberix.viewmodel

import com.belneno.android.ralberix.entity.BeforeZhuxiao
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.UUID

class PhoneLoginViewModel : ApiViewModel() {
    val resultFlow = MutableStateFlow(PhoneLoginState(null))
    val result: StateFlow<PhoneLoginState> = resultFlow.asStateFlow()

    val beforeZhuxiao = mutableStateOf<BeforeZhuxiao?>(null)
    /** The agreement links (cached under "key_invite"), read by the account-cancel screen. */
    val agreementConfig = mutableStateOf<com.belneno.android.ralberix.entity.AgreementConfig?>(null)
    val isCodeSent = mutableStateOf(false)
    val isLoading = mutableStateOf(false)

    /** Ends the loading state (DispatchLambda kinds 5 and 16). */
    fun hideLoading() {
        isLoading.value = false
    }
    private val latestError = mutableStateOf<String?>(null)

    fun getBeforeZhuxiao(): BeforeZhuxiao? {
        return beforeZhuxiao.value
    }

    /**
     * Binds the withdrawal real name (WithdrawPageKt's name dialog) as BannerClickAction does:
     * BindRealNameAction with UiCallback 20 for failures; the user info is reloaded after success.
     */
    fun updateRealName(realName: String, userViewModel: UserViewModel) {
        launch(BindRealNameAction(this, realName) { userViewModel.loadUserInfo() }, com.belneno.android.ralberix.ui.page.UiCallback(20))
    }


    /**
     * Empty until refreshRequestId first runs.
     */
    var requestId = ""

    fun refreshRequestId() {
        // A fresh id is set before the captcha load is launched.
        requestId = UUID.randomUUID().toString()
        launch {
            LoadCaptcha(this@PhoneLoginViewModel)()
        }
    }

    fun verifyPhoneCode(
        phone: String,
        code: String,
        onSuccess: (Any) -> Unit,
        onError: (Any) -> Unit
    ) {
        // onSuccess goes to VerifyPhoneCode, while onError is handed to launchTracked.
        launchTracked({
            VerifyPhoneCode(this@PhoneLoginViewModel, phone, code, onSuccess)()
        }, onError)
    }

    fun registerWithCaptcha(
        phone: String,
        password: String?,
        captchaToken: String,
        onSuccess: () -> Unit,
        onError: (Any) -> Unit
    ) {
        launchTracked({
            // onError is passed both to RegisterWithCaptcha and to launchTracked.
            RegisterWithCaptcha(this@PhoneLoginViewModel, phone, password, captchaToken, onError, onSuccess)()
        }, onError)
    }
}
