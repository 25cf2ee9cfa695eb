/*
 * Adapts PhoneLoginViewModel to the names used by the Alipay, bind-phone and account pages.
 * updateAliPayInfo picks the account, fills null fields with empty strings and launches
 * ModifyAliPayAccountLambda, whose error messages show in the shared toast. sendCode and bindPhone
 * forward to the captcha and verify requests with empty failure callbacks.
 */
package com.belneno.android.ralberix.viewmodel

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.StateFlow

// PhoneLoginViewModel's Alipay-account members under the names the Alipay info page
// (AliPayInfoActivity) uses; the request is ModifyAliPayAccountLambda (modifyAliPayAccount).

/** The page's result state (the screen observes it while the update runs). */
val PhoneLoginViewModel.aliPayInfoState: StateFlow<PhoneLoginState> get() = result

/** Saves the real name, id card number and Alipay account (the saved account when none was typed); [onSuccess] closes the page. */
fun PhoneLoginViewModel.updateAliPayInfo(
    context: Context,
    realName: String?,
    idCardNumber: String?,
    aliPayAccount: String?,
    savedAliPayAccount: String?,
    onSuccess: () -> Unit,
) {
    // A typed account is used only when non-empty. A null or empty one falls back to the saved
    // account, and a missing saved account sends an empty value.
    val account = aliPayAccount?.takeIf { it.isNotEmpty() } ?: savedAliPayAccount.orEmpty()
    launch({
        ModifyAliPayAccountLambda(this, realName.orEmpty(), account, idCardNumber.orEmpty(), onSuccess) { message ->
            kotlin.collections.A_2.d?.cancel()
            kotlin.collections.A_2.d = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            kotlin.collections.A_2.d?.show()
        }.invoke()
    }, {})
}

/** The bind-phone page (BindActivity): a fresh graphic captcha. */
fun PhoneLoginViewModel.getCaptcha() = refreshRequestId()

/** Sends the SMS code to [mobile], checked by the typed graphic code; [isCodeSent] turns true on success. */
fun PhoneLoginViewModel.sendCode(mobile: String, captchaCode: String) =
    registerWithCaptcha(mobile, null, captchaCode, { isCodeSent.value = true }, {})

/** Binds [mobile] with its SMS [code]; the page closes on success. */
fun PhoneLoginViewModel.bindPhone(activity: android.app.Activity, mobile: String, code: String) =
    verifyPhoneCode(mobile, code, { activity.finish() }, {})

/** The pre-cancellation check (beforeZhuxiao: balances and running activities), as the account page launches it. */
class ZhuxiaoCheckSuspend(private val viewModel: PhoneLoginViewModel) : suspend () -> Unit {
    // Each invoke runs zhuxiaoCheckSuspend on the held model, so the task can be launched more
    // than once.
    constructor(viewModel: PhoneLoginViewModel, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)
    override suspend fun invoke() = viewModel.zhuxiaoCheckSuspend()
}

/** The cancel-account dialog's refresh: the pre-cancellation check again (no model, nothing to do). */
fun PhoneLoginViewModel?.refresh() {
    // A null receiver returns without a request. The empty failure handler means a check that
    // throws shows nothing.
    val viewModel = this ?: return
    viewModel.launch({ viewModel.zhuxiaoCheckSuspend() }, {})
}
