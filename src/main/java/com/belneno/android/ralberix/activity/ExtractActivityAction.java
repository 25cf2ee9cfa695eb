/*
 * Runs one of two refresh actions on an ExtractActivity when invoked. Variant 0 asks the wallet
 * view model to request its data and then reloads the data view model, in that order. Any other
 * variant passes a new LoadReturnOrdersSuspend to the order-list view model's load method.
 */
package com.belneno.android.ralberix.activity;

import com.belneno.android.ralberix.viewmodel.FormStateViewModel;
import com.belneno.android.ralberix.viewmodel.LoadReturnOrdersSuspend;
import com.belneno.android.ralberix.viewmodel.UserViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExtractActivityAction implements Function0 {
    public final int variant;
    public final ExtractActivity activity;

    public ExtractActivityAction(ExtractActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ExtractActivity extractActivity = this.activity;
        switch (this.variant) {
            case 0:
                {
                    int state = ExtractActivity.$stable;
                    extractActivity.getWalletViewModel().requestData();
                    extractActivity.getDataViewModel().reload();
                    return unit;
                }
            default:
                {
                    int state = ExtractActivity.$stable;
                    FormStateViewModel orderListViewModel = extractActivity.getOrderListViewModel();
                    // The suspend block is built around the same view model it is handed to, with
                    // null as its second argument.
                    orderListViewModel.load(new LoadReturnOrdersSuspend(orderListViewModel, null));
                    return unit;
                }
        }
    }
}
