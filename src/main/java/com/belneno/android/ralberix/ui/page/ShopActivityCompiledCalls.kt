/*
 * An object that exposes two shop-activity functions to callers that pass a composer explicitly or
 * that need them as members of an object. Each member forwards to the package-level function of
 * the same name. The names are fully qualified because getStatusText has the same signature as its
 * member, so an unqualified call would resolve to the member itself and recurse.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.MechantActivity
import com.belneno.android.ralberix.entity.ShopActivityQuota
import com.belneno.android.ralberix.viewmodel.PayViewModel
import com.belneno.android.ralberix.viewmodel.StoreManageViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

/**
 * The ShopActivityComposables members as the compiled Kotlin callers call them (ComposeRouteLambda,
 * MerchantPages: ShopActivityPanel with an explicit composer; DialogActionInvoker: getStatusText);
 * they import it as ShopActivityComposables, the name the Java callers reach the facade by.
 */
object ShopActivityCompiledCalls {
    /**
     * The panel composes inside runComposable on the supplied composer. A null quota is passed
     * through unchanged.
     */
    @Suppress("UNUSED_PARAMETER")
    fun ShopActivityPanel(
        payViewModel: PayViewModel, userViewModel: UserViewModel, storeManageViewModel: StoreManageViewModel,
        quota: ShopActivityQuota?, composer: Composer, changed: Int,
    ) = runComposable(composer) {
        com.belneno.android.ralberix.ui.page.ShopActivityPanel(payViewModel, userViewModel, storeManageViewModel, quota)
    }

    fun getStatusText(viewModel: StoreManageViewModel?, activity: MechantActivity?): String =
        com.belneno.android.ralberix.ui.page.getStatusText(viewModel, activity)
}
