/*
 * Runs the coupon page for callers that pass their own Composer: it starts the category load once
 * and hands the collected coupon state to PageContentLambda, which draws the page with the current
 * composer.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.CouponWrapper
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

/**
 * The coupon page ("tunjuan" destination, PageContentLambda mode 1) as compiled callers call it,
 * with their own composer: the coupon categories load when it opens, and its compiled content
 * ([PageContentLambda]: category steps over the list of the selected category's coupons) draws
 * them.
 */
object CouponScreens {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CouponScreen(
        listState: LazyListState,
        homeViewModel: HallListViewModel,
        tunJuanViewModel: CouponViewModel,
        userViewModel: UserViewModel,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // Because the effect is keyed on the view model, the load runs once per view model
        // instance while the screen stays composed, and again if a different view model is passed.
        LaunchedEffect(tunJuanViewModel) { tunJuanViewModel.loadCouponSummary() }
        // The collected state is cast to MutableState to match the type that PageContentLambda
        // receives.
        val categories = tunJuanViewModel.coupons.collectAsState() as MutableState<CouponWrapper>
        PageContentLambda(LocalContext.current, listState, categories, homeViewModel, tunJuanViewModel, userViewModel)
            .invoke(currentComposer, 0)
    }
}
