/*
 * Adapts the shop input box to the untyped callback signature its caller uses and composes it on
 * the given composer.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import app.dispatch.SwitchFunction

/**
 * The shop input box ([ShopManage2Activity.renderInputBox]) as its compiled restart lambda
 * (DispatchLambda2 kind 4) calls it, under the name it calls it by.
 */
@Suppress("UNCHECKED_CAST")
fun ShopManage2Activity.SwitchRow(
    hintLabel: String,
    modifierExtension: SwitchFunction,
    onValueChange: Function1<*, *>,
    composer: Composer,
    changed: Int,
) = runComposable(composer) {
    // The callback cast is unchecked, so a mismatch appears only when the box calls it with a
    // String.
    renderInputBox(hintLabel, modifierExtension, onValueChange as (String) -> Unit)
}
