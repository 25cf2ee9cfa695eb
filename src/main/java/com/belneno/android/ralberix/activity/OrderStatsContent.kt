/*
 * Picks how OrderListScreen is called, based on the order statistics held in a shared Ref cell.
 * With stats present, the screen gets the stats and this tab index; otherwise it gets index 0 and
 * no stats argument. In both cases it receives the activity's list and detail view models.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.Composable
import com.belneno.android.ralberix.entity.OrderStatistics
import com.belneno.android.ralberix.ui.page.OrderListScreen
import kotlin.jvm.internal.Ref

class OrderStatsContent(
    val orderStatsState: Ref.ObjectRef<OrderStatistics?>,
    val activity: OrderActivity,
    val tabIndex: Int,
) {
    @Composable
    operator fun invoke() {
        // The Ref cell is a plain field, not Compose state, so writing to it does not by itself
        // cause recomposition; its value is read on each composition.
        val stats = orderStatsState.element
        val signUpViewModel = activity.detailViewModel
        val orderListViewModel = activity.viewModel
        if (stats != null) {
            val value = orderListViewModel
            val currentStats = orderStatsState.element!!
            val signUpViewModel2 = signUpViewModel
            OrderListScreen(value, currentStats, tabIndex, signUpViewModel2)
        } else {
            val value = orderListViewModel
            val signUpViewModel2 = signUpViewModel
            // Without stats, tabIndex is not passed and the screen always gets index 0.
            OrderListScreen(viewModel = value, index = 0, signUpViewModel = signUpViewModel2)
        }
    }
}
