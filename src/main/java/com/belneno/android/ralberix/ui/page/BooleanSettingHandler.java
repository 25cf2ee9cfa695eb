/*
 * Applies a boolean switch to the hall list view model, picking the target by kind. Kinds 0 to 3
 * each set one filter flag, then apply the filter and fetch the list again. Any higher kind only
 * pushes the value into locatingState and starts no fetch.
 */
package com.belneno.android.ralberix.ui.page;

import com.belneno.android.ralberix.activity.ActivityActionFunction;
import com.belneno.android.ralberix.viewmodel.HallListViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanSettingHandler implements Function1 {
    public final int kind;
    public final HallListViewModel viewModel;

    public BooleanSettingHandler(HallListViewModel hallListViewModel, int i) {
        this.kind = i;
        this.viewModel = hallListViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // The argument must be a Boolean: any other type throws ClassCastException, and null
        // throws NullPointerException during unboxing.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        HallListViewModel hallListViewModel = this.viewModel;
        switch (i) {
            case 0:
                // The flag is written before applyFilter and fetch run, so those calls can see the
                // new value.
                hallListViewModel.bookable = booleanValue;
                com.belneno.android.ralberix.viewmodel.FilterViewModel.applyFilter(hallListViewModel);
                // All four filter kinds call fetch with true and the same
                // ActivityActionFunction(13) callback.
                hallListViewModel.fetch(true, new ActivityActionFunction(13));
                break;
            case 1:
                hallListViewModel.reservable = booleanValue;
                com.belneno.android.ralberix.viewmodel.FilterViewModel.applyFilter(hallListViewModel);
                hallListViewModel.fetch(true, new ActivityActionFunction(13));
                break;
            case 2:
                hallListViewModel.dineOnly = booleanValue;
                com.belneno.android.ralberix.viewmodel.FilterViewModel.applyFilter(hallListViewModel);
                hallListViewModel.fetch(true, new ActivityActionFunction(13));
                break;
            case 3:
                hallListViewModel.discounted = booleanValue;
                com.belneno.android.ralberix.viewmodel.FilterViewModel.applyFilter(hallListViewModel);
                hallListViewModel.fetch(true, new ActivityActionFunction(13));
                break;
            case 4:
                // Kind 4 and the default branch do the same thing, writing the value to the
                // StateFlow so its collectors see it.
                kotlinx.coroutines.flow.MutableStateFlow stateFlow = hallListViewModel.locatingState;
                Boolean valueOf = Boolean.valueOf(booleanValue);
                stateFlow.setValue(valueOf);
                break;
            default:
                kotlinx.coroutines.flow.MutableStateFlow stateFlow2 = hallListViewModel.locatingState;
                Boolean valueOf2 = Boolean.valueOf(booleanValue);
                stateFlow2.setValue(valueOf2);
                break;
        }
        return Unit.INSTANCE;
    }
}
