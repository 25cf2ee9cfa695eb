/*
 * Zero-argument action that records the chosen withdraw way. Kind 0 stores "ALI" under
 * "withdrawWay" in PrefsHolder and sets countState to 0; any other kind stores "WX" and sets
 * countState to 1.
 */
package com.belneno.android.ralberix.ui.page;

import com.belneno.android.ralberix.viewmodel.WithdrawViewModel;

import kotlin.jvm.functions.Function0;

import prefs.PrefsHolder;

public final class WithdrawWayAction implements Function0 {
    public final int kind;
    public final WithdrawViewModel viewModel;

    public WithdrawWayAction(WithdrawViewModel vm, int i) {
        this.kind = i;
        this.viewModel = vm;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                viewModel.countState.setIntValue(0);
                PrefsHolder.put("withdrawWay", "ALI");
                break;
            default:
                // The preference value and countState index are written together, so they stay
                // paired; in this branch the preference is written before the state.
                PrefsHolder.put("withdrawWay", "WX");
                viewModel.countState.setIntValue(1);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
