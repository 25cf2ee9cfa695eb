/*
 * Starts a backend fetch on an AddShopViewModel and then runs a callback supplied by the caller.
 * Both switch branches do the same work, so the variant does not change the result.
 */
package com.belneno.android.ralberix.activity;

import com.belneno.android.ralberix.viewmodel.AddShopViewModel;
import com.belneno.android.ralberix.viewmodel.ApiViewModel;
import com.belneno.android.ralberix.viewmodel.BackendFetchLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAndInvokeAction implements Function0 {

    public final int variant;

    public final AddShopViewModel viewModel;

    public final Function0 callback;

    public ClearAndInvokeAction(AddShopViewModel viewModel, Function0 callback, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0 -> {
                AddShopViewModel model = this.viewModel;
                // Each call hands a fresh BackendFetchLambda, bound to the same model, to
                // launchWithErrorHandler. The callback runs only after that call returns and is
                // skipped if it throws.
                ApiViewModel.launchWithErrorHandler(model, new BackendFetchLambda(model, null));
                this.callback.invoke();
                return Unit.INSTANCE;
            }
            default -> {
            }
        }
        AddShopViewModel model = this.viewModel;
        ApiViewModel.launchWithErrorHandler(model, new BackendFetchLambda(model, null));
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
