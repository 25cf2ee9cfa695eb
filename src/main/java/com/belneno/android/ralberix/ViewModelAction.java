/*
 * One no-argument callback per mode acting on a UserViewModel. Mode 0 ends refreshing and mode 1
 * clears the submitting flag. Every other mode, from 2 through default, starts refreshing with
 * identical code.
 */
package com.belneno.android.ralberix;

import com.belneno.android.ralberix.viewmodel.UserViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ViewModelAction implements Function0 {
    public final int mode;
    public final UserViewModel viewModel;

    public ViewModelAction(UserViewModel userViewModel, int i) {
        this.mode = i;
        this.viewModel = userViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.viewModel.setRefreshing(false);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.submitting.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                // Cases 2 to 10 and default are interchangeable, so any new mode above 1 behaves
                // the same without a case of its own.
                this.viewModel.setRefreshing(true);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.setRefreshing(true);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.setRefreshing(true);
                return Unit.INSTANCE;
            case 5:
                this.viewModel.setRefreshing(true);
                return Unit.INSTANCE;
            case 6:
                this.viewModel.setRefreshing(true);
                return Unit.INSTANCE;
            case 7:
                this.viewModel.setRefreshing(true);
                return Unit.INSTANCE;
            case 8:
                this.viewModel.setRefreshing(true);
                return Unit.INSTANCE;
            case 9:
                this.viewModel.setRefreshing(true);
                return Unit.INSTANCE;
            case 10:
                this.viewModel.setRefreshing(true);
                return Unit.INSTANCE;
            default:
                this.viewModel.setRefreshing(true);
                return Unit.INSTANCE;
        }
    }
}
