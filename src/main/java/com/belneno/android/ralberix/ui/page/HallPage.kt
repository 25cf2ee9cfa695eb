/*
 * Two entry points that take an explicit Composer: one draws a labelled button inside
 * runComposable, the other passes every argument, composer and change flags included, straight to
 * CouponScreens.CouponScreen.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.viewmodel.CouponViewModel
import com.belneno.android.ralberix.viewmodel.HallListViewModel
import com.belneno.android.ralberix.viewmodel.UserViewModel

/**
 * Two home pieces in the compiled form their restart lambdas call them (activity.DispatchLambda2
 * kinds 12 and 13), with the caller's composer.
 */
object HallPage {
    /** The labelled button ([LabeledButton]). */
    @JvmStatic
    fun HallHeader(
        modifier: Modifier,
        text: String,
        label: String,
        onClick: Function0<Unit>,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        // There is no default bitmask here, so the modifier is always the caller's own and must
        // not be null; changed is not forwarded.
        LabeledButton(modifier, text, label, onClick)
    }

    /** The coupon page ("tunjuan", CouponScreens.CouponScreen, PageContentLambda mode 1). */
    @JvmStatic
    fun HallItems(
        listState: LazyListState,
        homeViewModel: HallListViewModel,
        tunJuanViewModel: CouponViewModel,
        userViewModel: UserViewModel,
        composer: Composer,
        changed: Int,
    ) = CouponScreens.CouponScreen(listState, homeViewModel, tunJuanViewModel, userViewModel, composer, changed)
}
