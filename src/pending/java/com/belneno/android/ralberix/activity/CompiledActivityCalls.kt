package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

// Composable members of the activities as their compiled callers call them (explicit composer and
// $changed): each runs the real member with the caller's composer.

/** ChiefApplyActivity.renderActionButton(text, enabled, onClick) (RewardInfoContent). */
fun ChiefApplyActivity.renderActionButton(text: String, enabled: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) { renderActionButton(text, enabled, onClick) }

/** SettingActivity.InputField(text, hint, visualTransformation, onValueChange) (InputDialogContent); a null transformation is None. */
fun SettingActivity.NicknameInputField(
    text: androidx.compose.runtime.MutableState<String>,
    hint: String,
    visualTransformation: androidx.compose.ui.text.input.VisualTransformation?,
    onValueChange: (String) -> Unit,
    composer: Composer,
    changed: Int,
) = runComposable(composer) {
    InputField(text, hint, visualTransformation ?: androidx.compose.ui.text.input.VisualTransformation.None, onValueChange)
}
