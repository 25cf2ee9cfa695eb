/*
 * Declares a panel entry point that takes a click callback, a view model and the caller's
 * composer, and runs an empty composable body through runComposable inside that composer's
 * composition.
 */
package app.ui.panel

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

/**
 * The panel whose restart lambda is UiActionLambda kind 20 (`Panel(onClick, viewModel)` with the
 * caller's composer). No body and no other call of Panel survives in the first commit; kind 20 is
 * made only by Panel's own restart scope, so nothing reaches it, and it composes nothing (as
 * ui.page.ShopPages.ShopList). The view model (the caller's PanelViewModel) is taken as it comes.
 */
object BottomPanels {
    @JvmStatic
    fun Panel(onClick: () -> Unit, viewModel: Any?, composer: Composer, changed: Int) =
        runComposable(composer) {}
}
