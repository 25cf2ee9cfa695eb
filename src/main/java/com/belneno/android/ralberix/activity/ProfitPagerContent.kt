/*
 * Supplies the body of each pager page. Every page is a full-size column, aligned to the top and
 * start, whose content is chosen by page number. Each page is fed view models held by the profit
 * activity. Only page 0 uses the coroutine scope and pager state, to build its back action.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belneno.android.ralberix.ui.profit.ProfitContent
import com.belneno.android.ralberix.ui.profit.ProfitScreen
import com.belneno.android.ralberix.ui.profit.StatisticsPage
import com.belneno.android.ralberix.ui.profit.StatisticsHeader
import kotlinx.coroutines.CoroutineScope

class ProfitPagerContent(
    private val profitActivity: ProfitActivity,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) {
    @Composable
    operator fun invoke(
        pagerScope: PagerScope,
        page: Int,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Pages 0 to 3 have content; any other page number yields an empty column.
            when (page) {
                0 -> {
                    ProfitScreen(
                        viewModel = profitActivity.stableConstants,
                        onBackClick = remember(scope, pagerState) {
                            // This is remembered with scope and pagerState as keys, so the same
                            // callback object is reused across recompositions until either
                            // changes. The cast lets ProfitScreen accept the launcher, built with
                            // the value 2, as its back callback.
                            PagerScrollLauncher(scope, pagerState, 2) as () -> Unit
                        }
                    )
                }
                // Pages 1 to 3 all read the activity's inviteViewModel, each paired with a
                // different second view model.
                1 -> {
                    StatisticsHeader(
                        statisticsViewModel = profitActivity.inviteViewModel,
                        orderViewModel = profitActivity.orderListViewModel
                    )
                }
                2 -> {
                    StatisticsPage(
                        statisticsViewModel = profitActivity.inviteViewModel,
                        inviteViewModel = profitActivity.simpleListViewModel,
                        shopInviteViewModel = profitActivity.profitViewModel
                    )
                }
                3 -> {
                    ProfitContent(
                        statisticsViewModel = profitActivity.inviteViewModel,
                        withDrawOrderListViewModel = profitActivity.shopDetailViewModel
                    )
                }
            }
        }
    }
}
