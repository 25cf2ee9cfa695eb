package com.belneno.android.ralberix.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belneno.android.ralberix.dialog.VerifyCodeContent

/**
 * InputField (ChangePhoneNum.kt) as dialog.PhoneVerifyColumn calls it for the SMS code: the value
 * as the nullable state value (null shows as empty) and the trailing "获取验证码" button as the
 * compiled composable lambda dialog.VerifyCodeContent, run with the current composer.
 */
@Composable
fun InputField(
    backgroundColor: Color,
    value: String?,
    onChange: (String) -> Unit,
    label: String,
    hint: String,
    trailing: VerifyCodeContent,
    modifier: Modifier = Modifier,
    placeholder: String = "",
): Unit = InputField(
    backgroundColor,
    value ?: "",
    onChange,
    label,
    hint,
    { trailing.invoke(currentComposer, 0) },
    modifier,
    placeholder,
)
