/*
 * Two composables placed above the search results. The filter bar reuses the home page's
 * quick-filter buttons and filter panel, but drives them from a SearchViewModel whose chip
 * handlers re-run the search.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belneno.android.ralberix.activity.SearchEventHandler
import com.belneno.android.ralberix.viewmodel.SearchViewModel

// The two pieces activity.SearchActivity.ResultsSection puts above the shop search results.

/**
 * The chip row under the search field. No body survives and the call site's five callbacks only
 * re-run the query (or nothing), so what it showed is not established: it composes nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ColorChipRow(
    onBackClick: () -> Unit,
    onSearch: (String) -> Unit,
    onQueryChange: (String) -> Unit,
    onPageChange: (Int) -> Unit,
    onTabChange: (String) -> Unit,
) {
}

/**
 * The search results' filter bar: the quick-filter row the home page uses (HomeActionButtons),
 * whose four chips are first-commit activity.SearchEventHandler kinds 3, 2, 1 and 5 (each sets the
 * filter switch its label names, as the home chips' BooleanSettingHandler kinds do: 无需评价 dineOnly,
 * 快速返利 reservable, 高返利 bookable, 只看可抢 discounted, and searches again), and whose
 * "筛选" header flips the sort/filter panel (FilterViewModel.toggleFilterPop), shown below it while
 * open (HomeDialogs over the same view model).
 */
@Composable
fun showMeasuredFrame(viewModel: SearchViewModel) {
    // remember keyed on viewModel rebuilds the header action and the chip handlers only when a
    // different view model is passed.
    val onTopClick: () -> Unit = remember(viewModel) { { viewModel.toggleFilterPop() } }
    // The order matters: chips[0] is kind 3, chips[1] kind 2, chips[2] kind 1 and chips[3] kind 5,
    // and they fill HomeActionButtons' four chip slots in argument order.
    val chips = remember(viewModel) { listOf(3, 2, 1, 5).map { SearchEventHandler(viewModel, it) } }
    val showPop = viewModel.filter.showPop
    Column(Modifier.fillMaxWidth()) {
        // The second flag is always false here.
        HomeActionButtons(
            showPop,
            false,
            Modifier.padding(vertical = 8.dp),
            onTopClick,
            { chips[0](it) },
            { chips[1](it) },
            { chips[2](it) },
            { chips[3](it) },
        )
        // HomeDialogs follows the buttons in the same Column, so the panel appears beneath them.
        HomeDialogs(viewModel, Color.White, Modifier.fillMaxWidth())
    }
}
