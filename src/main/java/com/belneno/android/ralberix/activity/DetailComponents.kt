/*
 * A static bridge: the caller supplies its own composer, and WithdrawalDetailsContent is drawn
 * inside it with the order id and view model passed straight through. The changed value is not
 * read.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.viewmodel.ShopDetailViewModel

/**
 * The withdrawal detail page as UiActionLambda kind 16 calls it (order id, view model, explicit
 * composer and $changed): WithdrawalDetailsContent run with the caller's composer.
 */
object DetailComponents {
    @JvmStatic
    fun DetailContent(orderId: String, viewModel: ShopDetailViewModel, composer: Composer, changed: Int) =
        runComposable(composer) { WithdrawalDetailsContent(orderId, viewModel) }
}
