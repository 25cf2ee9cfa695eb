/*
 * Each function runs its body inside the composer it is handed, so what it draws joins the
 * caller's composition. Two of them delegate to an activity member of the same or a similar name.
 * StatusBanner draws its own text.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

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
    // A null transformation becomes VisualTransformation.None, which shows the text as typed.
    InputField(text, hint, visualTransformation ?: androidx.compose.ui.text.input.VisualTransformation.None, onValueChange)
}

/**
 * The banner ChiefApplyContent shows at the top of the screen once the applicant is a partner
 * (leader status 2).
 */
fun ChiefApplyActivity.StatusBanner(modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) {
        // The top padding is added after the caller's modifier, so the caller's size and position
        // apply first.
        Box(modifier.padding(top = 48.dp)) {
            Text("您已成为合伙人", color = Color.White, fontSize = 14.sp)
        }
    }
