/*
 * Makes a sort chip's index the selected sort rule when the chip is clicked.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.viewmodel.FilterViewModel
import state.FilterState

/**
 * A sort chip's click (FilterChipsContent): sorting is single-choice, so the chip's [index]
 * becomes the selected sort rule; every other filter field is kept.
 */
class SelectSortAction(
    @JvmField val viewModel: FilterViewModel,
    @JvmField val index: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (viewModel.filterHolder as MutableState<FilterState>).value =
            viewModel.getFilter().copy(selectedSortRuleIndex = index)
    }
}
