package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.foundation.runComposable
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

/**
 * The halls with their coupons ([HomeContent], same list state and view models) as compiled
 * callers call it, with their own composer (PageContentLambda mode 1).
 */
object CouponScreens {
    @JvmStatic
    fun CouponScreen(
        listState: LazyListState,
        homeViewModel: HallListViewModel,
        tunJuanViewModel: CouponViewModel,
        userViewModel: UserViewModel,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        HomeContent(listState, homeViewModel, tunJuanViewModel, userViewModel)
    }
}
