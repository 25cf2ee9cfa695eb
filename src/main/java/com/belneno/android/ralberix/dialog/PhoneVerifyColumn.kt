/*
 * Lays out the verification inputs of the cancel-account dialog. The first input, with
 * captchaState's image content, always shows; the hint and a second input appear only while a
 * phone number is set. Both inputs write typed text straight into their MutableState, and
 * VerifyCodeContent receives the dialog, coroutine scope, key, permille state and the first
 * input's state.
 */
package com.belneno.android.ralberix.dialog
import com.belneno.android.ralberix.viewmodel.PhoneLoginState

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belneno.android.ralberix.activity.BitmapRewardContent
import com.belneno.android.ralberix.ui.settings.InputField
import kotlinx.coroutines.CoroutineScope
import layouts.SpacerSize

class PhoneVerifyColumn(
    private val phoneState: MutableState<String?>,
    private val smsCodeState: MutableState<String?>,
    private val captchaState: State<PhoneLoginState>,
    private val verifyCodeState: MutableState<String?>,
    private val dialog: CancelAccountDialog,
    private val coroutineScope: CoroutineScope,
    private val secretKey: String,
    private val targetPermille: State<Int>,
    private val selectedChild: MutableIntState
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Null and empty both count as no phone, which hides this hint and the second field.
        if (!phoneState.value.isNullOrEmpty()) {
            Text("短信验证码将发送到您绑定的手机号", color = Color(0xFF1A1A1A), fontSize = 14.sp)
        }
        SpacerSize(12.dp)
        // Despite its name, smsCodeState holds what is typed into this image-code field, and
        // VerifyCodeContent below reads that same state.
        InputField(Color(0xFFF7F7F7), smsCodeState.value, remember { { it: String -> smsCodeState.value = it } }, "验证码:", "请输入图形验证码", BitmapRewardContent(captchaState, 1))
        if (!phoneState.value.isNullOrEmpty()) {
            InputField(Color(0xFFF7F7F7), verifyCodeState.value, remember { { it: String -> verifyCodeState.value = it } }, "验证码:", "请输入验证码", VerifyCodeContent(dialog, coroutineScope, secretKey, targetPermille, smsCodeState, selectedChild, phoneState))
        }
    }
}
