/*
 * Offers one static entry point that takes a list, a click handler and a composer. It passes an
 * empty block to runComposable, so it draws nothing and reads neither list nor onClick.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer

/**
 * The shop list page whose restart lambda is UiActionLambda kind 27 (`ShopList(list, onClick)` with
 * the caller's composer). No body and no other call of ShopList survives in the first commit; kind
 * 27 is made only by ShopList's own restart scope, so nothing reaches it, and it composes nothing.
 */
object ShopPages {
    /**
     * JvmStatic lets Java call ShopPages.ShopList without going through INSTANCE.
     */
    @JvmStatic
    fun ShopList(list: List<Nothing>, onClick: () -> Unit, composer: Composer, changed: Int) =
        runComposable(composer) {}
}
