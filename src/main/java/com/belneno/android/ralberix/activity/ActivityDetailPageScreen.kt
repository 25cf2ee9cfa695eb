/*
 * Runs the activity detail page in the caller's composer. Every argument passes through unchanged
 * except the sign-up callback.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.ui.page.ActivityDetailPage
import com.belneno.android.ralberix.viewmodel.SignUpViewModel

/**
 * The activity detail page (ActivityComposablesKt.ActivityDetailPage, as ActivityDetailContent
 * calls it) in the compiled form DispatchLambda's last branch calls it (as ListPage.Screen): shop
 * name, sign-up click, the detail view model, enter-shop and error-upload actions, the caller's
 * composer.
 */
internal object ActivityDetailPageScreen {
    @JvmStatic
    fun Screen(
        shopName: String,
        onBaoMingClick: Function1<Any?, Unit>,
        viewModel: SignUpViewModel,
        onEnterShop: Function0<Unit>,
        onErrorUpload: Function0<Unit>,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // The sign-up callback is wrapped so that the page's one-argument click reaches the
        // caller's untyped callback with the same shop value.
        ActivityDetailPage(shopName, { shop -> onBaoMingClick(shop) }, viewModel, onEnterShop, onErrorUpload)
    }
}
