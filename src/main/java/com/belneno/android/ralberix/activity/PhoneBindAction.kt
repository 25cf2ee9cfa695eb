/*
 * Click handlers for the phone-binding, permission and WeChat info screens, each built with the
 * screen state it needs and run as a no-argument function. PhoneBindAction checks its inputs
 * before asking the view model to send the binding captcha. PermissionRequestAction records the
 * label before requesting. WxInfoSubmitAction either uploads a picked image or submits the account
 * directly. Messages go through showToast.
 */
package com.belneno.android.ralberix.activity
import com.belneno.android.ralberix.viewmodel.uploadImage
import com.belneno.android.ralberix.viewmodel.updateWxInfo
import com.belneno.android.ralberix.activity.WXInfoUpdateSuccessCallback as ActivityCallback
import com.belneno.android.ralberix.activity.WXInfoUpdateFailureCallback as ActivityContextCallback
import com.belneno.android.ralberix.activity.DispatchLambda3 as ActivityStateCallback

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.util.AppGlobals
import app.util.AppLog
import com.belneno.android.ralberix.viewmodel.PhoneLoginViewModel
import kotlin.collections.A_2
import prefs.PrefStore

// Cancels the toast still on screen before showing the new one
private fun showToast(text: String) {
    A_2.d?.cancel()
    val toast = Toast.makeText(AppGlobals.getContext(), text, Toast.LENGTH_SHORT)
    A_2.d = toast
    toast?.show()
}

class PhoneBindAction(
    private val enabled: Boolean,
    private val viewModel: PhoneLoginViewModel,
    private val phone: MutableState<String>,
    private val imageCaptcha: MutableState<String>,
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // The whole handler runs only while enabled is false; with enabled true, a click does
        // nothing.
        if (!enabled) {
            // Checks run in order and stop at the first failure: an empty phone is reported before
            // an empty image captcha, and the view model is called only when both are filled.
            if (phone.value.isEmpty()) {
                showToast("请输入手机号")
            } else if (imageCaptcha.value.also { AppLog.w("000000imageCaptcha is $it") }.isEmpty()) {
                showToast("请输入图形验证码")
            } else {
                // 用户点击后才调用后台，发送短信验证码
                viewModel.registerWithCaptcha(
                    phone.value,
                    "BINDING_PHONE",
                    imageCaptcha.value,
                    onSuccess = callback,
                    onError = { msg: Any ->
                        showToast(msg.toString())
                    }
                )
            }
        }
    }
}

class PermissionRequestAction(
    private val granted: Boolean,
    private val permissionLabel: String,
    private val launcher: ManagedActivityResultLauncher<String, *>,
    private val permission: String,
    private val currentPermissionLabel: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // When the permission is already granted, nothing is launched. Otherwise the label is
        // stored before launching, so it is already set when the request result comes back.
        if (!granted) {
            currentPermissionLabel.value = permissionLabel
            launcher.launch(permission)
        }
    }
}

class WxInfoSubmitAction(
    private val confirmed: Boolean,
    private val imageUri: MutableState<Uri?>,
    private val activity: WXInfoActivity,
    private val context: Context,
    private val wxAccount: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // An unconfirmed submit just closes the activity. A confirmed one with a picked image
        // uploads that image, passing the account and both callbacks; without an image, the
        // account is sent on its own through updateWxInfo.
        if (confirmed) {
            val uploadUrl = PrefStore.sharedPreferences?.getString("uploadUrl", "")
            if (imageUri.value != null) {
                // With an image but no upload URL read from PrefStore, nothing is sent and the
                // activity stays open.
                if (uploadUrl != null) {
                    activity.viewModel.uploadImage(
                        context,
                        imageUri.value!!,
                        uploadUrl,
                        ActivityStateCallback(activity, 10, wxAccount, context),
                        ActivityContextCallback(activity, context, 0)
                    )
                }
            } else {
                activity.viewModel.updateWxInfo(
                    wxAccount.value,
                    ActivityCallback(activity, 0),
                    ActivityContextCallback(activity, context, 1)
                )
            }
        } else {
            activity.finish()
        }
    }
}
