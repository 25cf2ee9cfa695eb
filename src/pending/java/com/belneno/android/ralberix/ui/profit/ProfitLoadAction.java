/*
 * Defers a profit-page action chosen by kind. Kind 0 treats target as a ProfitViewModel, resets
 * its list state, loads FetchShopRewardList and returns Unit. Any other kind returns a new G0.d_2
 * built from target and 1.
 */
package com.belneno.android.ralberix.ui.profit;

import com.belneno.android.ralberix.viewmodel.FetchShopRewardList;
import com.belneno.android.ralberix.viewmodel.ProfitViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ProfitLoadAction implements Function0 {
    public final int kind;
    public final Object target;

    public ProfitLoadAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // reload the profit list from the first page
                ProfitViewModel viewModel = (ProfitViewModel) this.target;
                viewModel.resetState();
                viewModel.load(new FetchShopRewardList(viewModel, null));
                return Unit.INSTANCE;
            }
            default:
                // Here target must be an n2.b_2, or the cast throws ClassCastException.
                return new G0.d_2((n2.b_2) this.target, 1);
        }
    }
}
