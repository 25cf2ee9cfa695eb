/*
 * Lets a caller that passes an explicit Composer and change flags compose the order-introduce
 * page, forwarding both view models and all three callbacks unchanged.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.viewmodel.OrderStatusViewModel
import com.belneno.android.ralberix.viewmodel.SignUpViewModel

/**
 * The order-introduce page of a signed-up activity ([showOrderIntroducePage]) in the compiled form
 * its restart lambda calls it (activity.DispatchLambda case 6), with the caller's composer.
 */
object DetailPage {
    /**
     * The changed flags are accepted but not passed on, so skipping on recomposition depends only
     * on showOrderIntroducePage itself.
     */
    @JvmStatic
    fun Screen(
        viewModel: OrderStatusViewModel,
        hDongDetailViewModel: SignUpViewModel,
        onEnterShop: Function0<Unit>,
        onErrorUpload: Function0<Unit>,
        onToRefreshOrderStatus: Function0<Unit>,
        composer: Composer,
        changed: Int,
    ) = runComposable(composer) {
        showOrderIntroducePage(viewModel, hDongDetailViewModel, onEnterShop, onErrorUpload, onToRefreshOrderStatus)
    }
}
