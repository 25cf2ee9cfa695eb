/*
 * Performs one of two coupon search actions on a CouponSearchViewModel. Variant 0 resets the model
 * and searches again, and any other variant empties the saved search history.
 */
package com.belneno.android.ralberix.activity;

import com.belneno.android.ralberix.viewmodel.CouponSearchViewModel;

import prefs.PrefsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CouponSearchAction implements Function0 {

    public final int variant;

    public final CouponSearchViewModel viewModel;

    public CouponSearchAction(CouponSearchViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0 -> {
                CouponSearchViewModel model = this.viewModel;
                int defaultValue = CouponSearchActivity.$stable;
                // resetState runs first and the keyword is read afterwards, so the search uses
                // whatever keyword the model holds after the reset.
                model.resetState();
                model.search(model.getKeyword());
                return Unit.INSTANCE;
            }
            case 1 -> {
                CouponSearchViewModel model = this.viewModel;
                int defaultValue = CouponSearchActivity.$stable;
                // History is cleared both in the in-memory list and in preferences, where an empty
                // string is stored under coupon_search_history, so the two copies are emptied
                // together.
                model.searchHistory.clear();
                PrefsHolder.putString("coupon_search_history", "");
                return Unit.INSTANCE;
            }
            default -> {
            }
        }
        CouponSearchViewModel model = this.viewModel;
        int defaultValue = CouponSearchActivity.$stable;
        model.searchHistory.clear();
        PrefsHolder.putString("coupon_search_history", "");
        return Unit.INSTANCE;
    }
}
