/*
 * Gives the hall page a static entry point that takes the composer and changed flags explicitly,
 * for callers that invoke composables that way. Its block is empty, so calling it adds nothing to
 * the composition.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.viewmodel.HallViewModel
import com.belneno.android.ralberix.viewmodel.ShopListViewModel

/**
 * The hall page whose restart lambda is app.ui.compose.UiActionLambda kind 9
 * (`HallContent(hallViewModel, shopListViewModel)` with the caller's composer). No body and no other
 * call of it survives in the first commit; kind 9 is made only by its own restart scope, so nothing
 * reaches it, and it composes nothing (as ui.page.ShopPages.ShopList).
 */
object HallComponents {
    @JvmStatic
    fun HallContent(viewModel: HallViewModel, shopListViewModel: ShopListViewModel, composer: Composer, changed: Int) =
        runComposable(composer) {}
}
