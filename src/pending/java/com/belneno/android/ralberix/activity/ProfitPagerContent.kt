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
import com.belneno.android.ralberix.ui.profit.ProfitSummary
import com.belneno.android.ralberix.ui.profit.StableInfoScreen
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
        // Content is top- and start-aligned and fills the whole page, so short pages leave blank
        // space at the bottom.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only pages 0 to 3 have content. Any other page index leaves the column empty.
            when (page) {
                0 -> {
                    StableInfoScreen(
                        viewModel = profitActivity.stableInfoViewModel.value,
                        launcher = remember(scope, pagerState) {
                            PagerScrollLauncher(scope, pagerState, 2)
                        }
                    )
                }
                1 -> {
                    // This page and pages 2 and 3 read the shared `profitViewModel.value`, so they
                    // all see the same profit state.
                    StatisticsHeader(
                        viewModel = profitActivity.profitViewModel.value,
                        vrViewModel = profitActivity.orderListViewModel.value
                    )
                }
                2 -> {
                    ProfitSummary(
                        viewModel = profitActivity.profitViewModel.value,
                        summaryViewModel = profitActivity.summaryViewModel.value,
                        hxViewModel = profitActivity.hxViewModel.value
                    )
                }
                3 -> {
                    ProfitContent(
                        viewModel = profitActivity.profitViewModel.value,
                        careerViewModel = profitActivity.careerViewModel.value
                    )
                }
            }
        }
    }
}
