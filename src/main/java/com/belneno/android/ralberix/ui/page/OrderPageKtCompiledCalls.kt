package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.runComposable
import androidx.compose.runtime.Composer
import com.belneno.android.ralberix.entity.Order
import com.belneno.android.ralberix.entity.OrderStatistics
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.SignUpViewModel

// OrderPageKt's OrderCard as a plain compiled caller (activity.ComposeLambda's order row) calls it,
// with its composer.

/** [OrderCard] with the caller's composer. */
fun OrderCard(
    order: Order,
    t: String,
    key: String,
    showActivity: Boolean,
    orderStatistics: OrderStatistics,
    orderViewModel: OrderListViewModel2,
    userViewModel: SignUpViewModel,
    composer: Composer,
    changed: Int,
) = runComposable(composer) { OrderCard(order, t, key, showActivity, orderStatistics, orderViewModel, userViewModel) }
