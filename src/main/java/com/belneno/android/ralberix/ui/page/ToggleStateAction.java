/*
 * Toggles one of two mutually exclusive filter flags and tells the view model which shop type is
 * selected. Each run inverts first, and turning first on forces second off. Kind 0 then selects
 * type 1 and any other kind selects type 0, or null when both flags end up off.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.MutableState;

import com.belneno.android.ralberix.viewmodel.StoreManageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final StoreManageViewModel viewModel;
    public final MutableState first;
    public final MutableState second;

    public ToggleStateAction(final StoreManageViewModel viewModel, final MutableState first, final MutableState second, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final MutableState first = this.first;
                // The stored value must be a Boolean or the cast throws. For example, false
                // becomes true, second is cleared, and for kind 0 updateSelectedShopType receives
                // 1.
                first.setValue((Object)((boolean)first.getValue() ^ true));
                if ((Boolean)first.getValue()) {
                    this.second.setValue((Object)false);
                }
                // For example, if first goes from true to false while second is false, both flags
                // are off and the selection becomes null. If second is still on, the view model
                // instead receives 1.
                if (!(Boolean)this.second.getValue() && !(boolean)this.first.getValue()) {
                    this.viewModel.updateSelectedShopType(null);
                }
                else {
                    this.viewModel.updateSelectedShopType(1);
                }
                return Unit.INSTANCE;
            }
            default: {
                final MutableState first2 = this.first;
                first2.setValue((Object)((boolean)first2.getValue() ^ true));
                if ((Boolean)first2.getValue()) {
                    this.second.setValue((Object)false);
                }
                // Same rule as kind 0, with only the reported type changed to 0.
                if (!(boolean)this.first.getValue() && !(Boolean)this.second.getValue()) {
                    this.viewModel.updateSelectedShopType(null);
                }
                else {
                    this.viewModel.updateSelectedShopType(0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
