/*
 * Builds this activity's Compose content from two intent extras: a JSON statistics string and an
 * initial tab index. The urge-status load on OrderListViewModel2 always starts, and the statistics
 * load starts only when no statistics string arrived. A holder for the parsed OrderStatistics is
 * passed with the tab index to OrderStatsContent.
 */
package com.belneno.android.ralberix.activity

import androidx.activity.viewModels
import com.alibaba.fastjson2.JSON
import com.belneno.android.ralberix.entity.OrderStatistics
import com.belneno.android.ralberix.viewmodel.BaomingLoadTask
import com.belneno.android.ralberix.viewmodel.LoadUrgeStatusSuspend
import com.belneno.android.ralberix.viewmodel.OrderListViewModel2
import com.belneno.android.ralberix.viewmodel.SignUpViewModel
import com.belneno.android.ralberix.viewmodel.launchWithErrorHandler
import kotlin.jvm.internal.Ref

class OrderActivity : BaseEventActivity() {

    val viewModel: OrderListViewModel2 by viewModels()
    val detailViewModel: SignUpViewModel by viewModels()

    override fun initContent() {
        val statics: String? = intent.getStringExtra("statics")
        // A missing "initialPage" extra falls back to tab 0.
        val initialPage = intent.getIntExtra("initialPage", 0)

        // The holder's element stays null when no statistics string is passed or when parsing
        // fails. OrderStatsContent receives the holder itself, not a copied value.
        val ordersCount: Ref.ObjectRef<OrderStatistics?> = Ref.ObjectRef<OrderStatistics?>()

        viewModel.launchWithErrorHandler({
            com.belneno.android.ralberix.viewmodel.LoadUrgeStatusSuspend(viewModel)
        })

        // Without statistics passed in, load them from the view model instead
        if (statics == null || statics.isEmpty()) {
            viewModel.launchWithErrorHandler({
                com.belneno.android.ralberix.viewmodel.BaomingLoadTask(viewModel).invoke()
            })
        } else {
            try {
                // Malformed JSON only prints a stack trace here, so the screen still opens with a
                // null element.
                ordersCount.element = JSON.parseObject(statics, OrderStatistics::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        setContent {
            OrderStatsContent(
                orderStatsState = ordersCount,
                activity = this,
                tabIndex = initialPage
            )()
        }
    }
}
