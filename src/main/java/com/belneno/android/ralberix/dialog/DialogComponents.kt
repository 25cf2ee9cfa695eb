/*
 * Exposes DialogFrame as a static method that takes a composer and change mask. Its body is empty,
 * so onDismiss and content are never called and nothing is drawn.
 */
package com.belneno.android.ralberix.dialog

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

/**
 * The dialog frame whose restart lambda is app.ui.compose.UiActionLambda kind 18
 * (`DialogFrame(onDismiss, content)` with the caller's composer). No body and no other call of it
 * survives in the first commit; kind 18 is made only by its own restart scope, so nothing reaches
 * it, and it composes nothing (as ui.page.ShopPages.ShopList).
 */
object DialogComponents {
    @JvmStatic
    fun DialogFrame(onDismiss: () -> Unit, content: (Any?, Any?) -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {}
}
