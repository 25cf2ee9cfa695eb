/*
 * A clickable text label for the verification-code field, run as a (Composer, Int) lambda under
 * the caller's composer. It shows a label already built by its caller and is tinted grey while the
 * countdown flag is true. A tap passes the dialog, the captcha, phone and countdown states and the
 * scope to UiActionCallback with mode 8, and that callback does all the checking and requesting.
 */
package com.belneno.android.ralberix.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.runComposable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.activity.UiActionCallback
import kotlinx.coroutines.CoroutineScope

/**
 * The "获取验证码" trailing button of the cancel-account code field (PhoneVerifyColumn; compiled
 * form (Composer, $changed)). [label] is the text CancelOrderDialogContent built ("获取验证码" or
 * "获取验证码(Ns)"); [counting] holds true while the resend countdown runs. A tap runs
 * activity.UiActionCallback mode 8: the captcha must be filled, and only with the countdown at 0
 * is the ACCOUNT_CANCEL code requested (then the countdown starts at 60).
 */
class VerifyCodeContent(
    @JvmField val dialog: CancelAccountDialog,
    @JvmField val scope: CoroutineScope,
    @JvmField val label: String,
    @JvmField val counting: State<*>,
    @JvmField val captchaState: MutableState<*>,
    @JvmField val countdown: MutableIntState,
    @JvmField val phoneState: MutableState<*>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
        // The colour test is strict equality with true, so a null or non-Boolean counting value
        // gives the red active colour. The countdown state is only handed on and never read here.
        Text(
            label,
            Modifier.clickable { UiActionCallback(dialog, captchaState, phoneState, countdown, scope, 8).invoke() },
            color = if (counting.value == true) Color(0xFF999999) else Color(0xFFFF2423),
            fontSize = 14.sp,
        )
    }
}
