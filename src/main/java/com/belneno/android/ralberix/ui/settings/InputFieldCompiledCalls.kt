@file:Suppress("UNCHECKED_CAST")

package com.belneno.android.ralberix.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belneno.android.ralberix.activity.BitmapRewardContent

/**
 * InputField (ChangePhoneNum.kt) as dialog.PhoneVerifyColumn calls it: the value as the nullable
 * state value (null shows as empty) and the trailing content as a compiled composable lambda
 * (activity.BitmapRewardContent: (Composer, $changed)), run with the current composer.
 */
@Composable
fun InputField(
    backgroundColor: Color,
    value: String?,
    onChange: (String) -> Unit,
    label: String,
    hint: String,
    trailing: BitmapRewardContent,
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
