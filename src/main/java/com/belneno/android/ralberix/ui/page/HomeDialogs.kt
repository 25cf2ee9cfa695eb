/*
 * Shows the home filter panel only while the model's filter.showPop is true. Each opening starts
 * the shop-class load once and gives the panel fresh remembered states for the sort index and the
 * expansion.
 */
package com.belneno.android.ralberix.ui.page

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belneno.android.ralberix.viewmodel.FilterViewModel

/**
 * The home page's dialog group (PageContent; ComposeModifierWrapper is its restart lambda, with the
 * colour as a packed long): while the hall filter popup is open (FilterState.showPop, flipped by
 * FilterViewModel.toggleFilterPop) the shop classes are loaded (HomeStoreClassLoader) and the
 * sort/filter panel ([SortFilterPanel]) shows in [backgroundColor], placed with [loginRowModifier].
 * The panel's chip groups start at two lines (RalbeRixDialogContent kind 3 "展开" toggles 2 <-> all).
 */
@Composable
fun HomeDialogs(viewModel: FilterViewModel, backgroundColor: Color, loginRowModifier: Modifier) {
    // When showPop turns false, this branch leaves composition and its remembered state is
    // dropped. The next opening starts again at sort index 2, collapsed.
    if (viewModel.filter.showPop) {
        // Keyed on the view model, so the load runs once per opening and not on each
        // recomposition.
        LaunchedEffect(viewModel) { HomeStoreClassLoader(viewModel) }
        val sortIndex = remember { mutableIntStateOf(2) }
        val isExpanded = remember { mutableStateOf(false) }
        Box(loginRowModifier) {
            SortFilterPanel(backgroundColor, sortIndex, viewModel, isExpanded)
        }
    }
}
