/*
 * A () -> Unit holding a StoreManageViewModel and a kind; running it calls the getOtherShopInfo
 * extension on that model. @JvmField exposes both as plain fields, with no getters.
 */
package com.belneno.android.ralberix.ui.page

import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import com.belneno.android.ralberix.viewmodel.getOtherShopInfo

/**
 * The success action of app.ui.compose.DispatchAction's last branch (kind 1, the only one made):
 * after the shop at the dialog's index was deleted, the shop list is loaded again from page 1 under
 * its current filters, as the compiled twin (activity.BannerClickAction 19 -> DeferredAction 14)
 * reloads it after a delete.
 */
class ItemResultAction(@JvmField val viewModel: StoreManageViewModel, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        // No arguments are passed, so the reload uses whatever page and filter state
        // getOtherShopInfo reads from the model.
        viewModel.getOtherShopInfo()
    }
}
