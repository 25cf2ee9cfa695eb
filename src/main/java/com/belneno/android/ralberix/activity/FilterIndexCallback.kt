/*
 * Toggles one store-classify index in the view model's filter and publishes a changed copy through
 * the filter's state holder, so anything reading that state recomposes.
 */
package com.belneno.android.ralberix.activity

import androidx.compose.runtime.MutableState
import com.belneno.android.ralberix.viewmodel.FilterViewModel
import state.FilterState

/**
 * A store-classify chip's click (FilterChipsContent): classifies are multiple-choice, so the
 * chip's [index] is added to or removed from the selected classify indices; every other filter
 * field is kept. [kind] is the merged lambda's branch (3).
 */
class FilterIndexCallback(
    @JvmField val viewModel: FilterViewModel,
    @JvmField val index: Int,
    @JvmField val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The holder must really be a MutableState<FilterState>; the cast below relies on that.
        val filter = viewModel.getFilter()
        val selected = filter.selectedStoreClassifyIndexList
        // For example, with indices 0 and 2 selected, tapping chip 2 leaves only 0, and tapping
        // chip 1 adds 1. The collection that is returned, not the old one, goes into the copy.
        val updated = if (selected.contains(index)) selected.remove(index) else selected.add(index)
        (viewModel.filterHolder as MutableState<FilterState>).value =
            filter.copy(selectedStoreClassifyIndexList = updated)
    }
}
