/*
 * Zero-argument action that calls the static FilterViewModel.applyFilter on the captured view
 * model and returns Unit.
 */
package com.belneno.android.ralberix.ui.page;

import com.belneno.android.ralberix.viewmodel.FilterViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelCallAction implements Function0 {
    public final int kind;
    public final FilterViewModel viewModel;

    public ViewModelCallAction(FilterViewModel filterViewModel, int i) {
        this.kind = i;
        this.viewModel = filterViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All three branches make the same call, so kind does not change the behaviour; any int,
        // including out-of-range values, applies the filter once.
        switch (this.kind) {
            case 0:
                FilterViewModel.applyFilter(viewModel);
                break;
            case 1:
                FilterViewModel.applyFilter(viewModel);
                break;
            default:
                FilterViewModel.applyFilter(viewModel);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
