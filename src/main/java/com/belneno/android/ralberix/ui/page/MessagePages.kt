/*
 * Provides MessagePage in the explicit-composer call shape; it only opens a scope on the given
 * composer.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.viewmodel.MessageViewModel

/**
 * The message page whose restart lambda is app.ui.compose.UiActionLambda kind 26
 * (`MessagePage(viewModel, onClick)` with the caller's composer). No body and no other call of it
 * survives in the first commit; kind 26 is made only by its own restart scope, so nothing reaches
 * it, and it composes nothing (as ShopPages.ShopList).
 */
object MessagePages {
    /**
     * runComposable gets an empty block, so this call adds no nodes; viewModel, onClick and
     * changed are not read.
     */
    @JvmStatic
    fun MessagePage(viewModel: MessageViewModel, onClick: (Any?) -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {}
}
