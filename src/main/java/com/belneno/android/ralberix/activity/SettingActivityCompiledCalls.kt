/*
 * Adapts untyped arguments to the settings input field's typed parameters and composes it on the
 * given composer.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The settings input field ([SettingActivity.InputField]) as its compiled restart lambda
 * (DispatchLambda case 3) calls it, under the name it calls it by.
 */
@Suppress("UNCHECKED_CAST")
fun SettingActivity.SettingContent(
    text: MutableState<*>,
    hint: String,
    visualTransformation: VisualTransformation,
    onValueChange: Function1<Any?, Unit>,
    composer: Composer,
    changed: Int,
) = runComposable(composer) {
    // The callback cast is unchecked, so a mismatch appears only when the field calls it with a
    // String. The state fails on read if it holds no String.
    InputField(text as MutableState<String>, hint, visualTransformation, onValueChange as (String) -> Unit)
}
