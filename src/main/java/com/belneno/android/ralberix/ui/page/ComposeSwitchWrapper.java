/*
 * Composable lambda adapter over a StoreManageViewModel and a Function1. It renders
 * ShopManageScreens.MerchantPage when kind is 0 and ShopActivityComposables.ShopItemList for any
 * other kind, each given the Composer and the stored int OR'd with 1.
 */
package com.belneno.android.ralberix.ui.page;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.viewmodel.StoreManageViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeSwitchWrapper implements Function2 {
    public final int kind;
    public final int enabled;
    public final StoreManageViewModel viewModel;
    public final Function1 checked;

    /**
     * The third argument is kept in enabled and fed to c_2.w after OR'ing with 1, so 6 becomes 7;
     * the fourth argument selects kind.
     */
    public ComposeSwitchWrapper(StoreManageViewModel storeManageViewModel, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.viewModel = storeManageViewModel;
        this.checked = function1;
        this.enabled = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object newValue) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) newValue).getClass();
                StoreManageViewModel storeManageViewModel = this.viewModel;
                Function1 function1 = this.checked;
                ShopManageScreens.MerchantPage(storeManageViewModel, function1, composer, androidx.compose.runtime.c_2.w(this.enabled | 1));
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) newValue).intValue();
                // As in the first branch, the unboxing above requires a non-null Integer second
                // argument; its value is not used otherwise.
                StoreManageViewModel storeManageViewModel2 = this.viewModel;
                Function1 function12 = this.checked;
                ShopActivityComposables.ShopItemList(storeManageViewModel2, function12, composer2, androidx.compose.runtime.c_2.w(this.enabled | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
