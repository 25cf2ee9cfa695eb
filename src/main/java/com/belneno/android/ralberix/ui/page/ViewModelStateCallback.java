/*
 * Closes a filter popup on a captured FilterViewModel and reports the outcome through a captured
 * MutableState. Id 0 stores a copy of the filter built with a fresh empty persistent list among
 * its arguments, then sets the state to false. Any other id resets the load state and stores a
 * copy carrying the selected sort rule index and store classify list. It then toggles the popup,
 * refreshes everything and sets the state to true.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.viewmodel.FilterViewModel;

import state.FilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Filter callback: action 0 clears the selections, any other action applies them and reloads.
 */
public final class ViewModelStateCallback implements Function0 {
    public final int actionId;
    public final FilterViewModel viewModel;
    public final MutableState state;
    public ViewModelStateCallback(FilterViewModel viewModel, MutableState state, int actionId) {
        this.actionId = actionId;
        this.viewModel = viewModel;
        this.state = state;
    }
    @Override public Object invoke() {
        switch (actionId) {
            case 0: {
                FilterViewModel vmItem = viewModel;
                FilterState filterState = vmItem.getFilter();
                // One empty list is created and passed in all three list positions of the copy.
                kotlinx.collections.immutable.PersistentList empty = kotlinx.collections.immutable.ExtensionsKt.persistentListOf();
                vmItem.filterHolder.setValue(FilterState.copy$default(filterState, false, null, 0, empty, empty, null, 0, empty, 143));
                state.setValue(false);
                return Unit.INSTANCE;
            }
            default: {
                FilterViewModel vm = viewModel;
                vm.resetLoadState();
                FilterState selected = vm.getFilter();
                // The new filter is stored before refreshAll runs, so the refresh reads the
                // updated filter.
                vm.filterHolder.setValue(FilterState.copy$default(selected, false, null, 0, null, null, null, vm.getFilter().selectedSortRuleIndex, vm.getFilter().selectedStoreClassifyIndexList, 255));
                vm.toggleFilterPop();
                FilterViewModel.refreshAll(vm);
                state.setValue(true);
                return Unit.INSTANCE;
            }
        }
    }
}
