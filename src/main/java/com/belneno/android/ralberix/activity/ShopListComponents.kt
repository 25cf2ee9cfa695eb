/*
 * Composes the shop list page: a title bar stacked above the store management content of the given
 * view model.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.ui.page.StoreManagementContent
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import widget.TitleBar

/**
 * The shop list page as the compiled UiActionLambda (kind 10) calls it: the page title over the
 * store list of the store view model (ShopListViewModel is the store-manage view model, as
 * DeferredAction joins it).
 */
object ShopListComponents {
    @JvmStatic
    fun ShopListContent(title: String, viewModel: StoreManageViewModel, composer: Composer, changed: Int) =
        runComposable(composer) {
            // The column keeps the title bar above the list, and the list gets the space left
            // over.
            Column {
                TitleBar(title = title)
                StoreManagementContent(viewModel)
            }
        }
}
