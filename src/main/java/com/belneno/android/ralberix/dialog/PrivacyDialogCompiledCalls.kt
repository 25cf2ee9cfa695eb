package com.belneno.android.ralberix.dialog

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.DpSize

// PrivacyDialog's composables as a plain compiled caller (activity.ComposeLambda's agreement body)
// calls them, with its composer, under the name it uses.

/** [PrivacyDialog.showHeader], the gradient agree button of [size]. */
fun PrivacyDialog.ConfirmButton(text: String, size: DpSize, click: () -> Unit, composer: Composer, changed: Int) =
    runComposable(composer) { showHeader(text, size, click) }
