/*
 * Toggles one platform index in the filter's selected list: when selected is false the index is
 * added, and when true it is removed. In both cases a new filter is built from the current one
 * with copy$default, the updated list is passed as a persistent list, and the result is stored in
 * filterHolder.
 */
package com.belneno.android.ralberix.ui.page;

import java.util.List;

import com.belneno.android.ralberix.viewmodel.FilterViewModel;

import state.FilterState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lambda callback that toggles platform selection for one captured index.
 */
public final class ToggleItemCallback implements Function0 {
    public final FilterViewModel viewModel;
    public final int index;
    /**
     * Holds the value captured when the callback was built; invoke does not read it from the
     * filter again.
     */
    public final boolean selected;

    public ToggleItemCallback(FilterViewModel viewModel, int index, boolean selected) {
        this.viewModel = viewModel;
        this.index = index;
        this.selected = selected;
    }

    @Override public Object invoke() {
        FilterViewModel vm = viewModel;
        if (!selected) {
            List newList = kotlin.collections.CollectionsKt.toList(vm.getFilter().selectedPlatformIndexList.add(Integer.valueOf(index)));
            Object changedAt = FilterState.copy$default(vm.getFilter(), false, null, 0, null, kotlinx.collections.immutable.ExtensionsKt.toPersistentList(((Iterable) newList)), null, 0, null, 959);
            vm.filterHolder.setValue(changedAt);
        } else {
            // Integer.valueOf selects the element overload of remove, so the value index is
            // removed rather than the entry at position index.
            List newList2 = kotlin.collections.CollectionsKt.toList(vm.getFilter().selectedPlatformIndexList.remove(Integer.valueOf(index)));
            Object changedAt2 = FilterState.copy$default(vm.getFilter(), false, null, 0, null, kotlinx.collections.immutable.ExtensionsKt.toPersistentList(((Iterable) newList2)), null, 0, null, 959);
            vm.filterHolder.setValue(changedAt2);
        }
        return Unit.INSTANCE;
    }
}
