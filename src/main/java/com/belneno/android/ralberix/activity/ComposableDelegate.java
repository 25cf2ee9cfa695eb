/*
 * Re-invokes one of two ShopCheckInScreens composables with a stored AddShopViewModel, callback
 * and change flags. Kind 0 renders ShopInfoForm, and any other kind renders SubmitSuccessPage. The
 * Integer received in invoke is converted but not used: both branches pass the stored flags with
 * bit 0 set through c_2.w.
 */
package com.belneno.android.ralberix.activity;

public final class ComposableDelegate implements kotlin.jvm.functions.Function2 {
    public final int $kind;
    public final com.belneno.android.ralberix.viewmodel.AddShopViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onAction;
    /**
     * Holds the flags captured from the original composable call. For example, a stored value of 6
     * becomes 6 | 1 = 7 before it reaches c_2.w.
     */
    public final int changed;

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        switch (this.$kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((java.lang.Number) obj2).intValue();
                int w = androidx.compose.runtime.c_2.w(this.changed | 1);
                ShopCheckInScreens.ShopInfoForm(this.viewModel, this.onAction, composer, w);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((java.lang.Number) obj2).intValue();
                int w2 = androidx.compose.runtime.c_2.w(this.changed | 1);
                ShopCheckInScreens.SubmitSuccessPage(this.viewModel, this.onAction, composer2, w2);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The third argument holds the flags and the fourth holds the kind. Any kind other than 0
     * selects SubmitSuccessPage.
     */
    public ComposableDelegate(com.belneno.android.ralberix.viewmodel.AddShopViewModel addShopViewModel, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        this.$kind = i2;
        this.viewModel = addShopViewModel;
        this.onAction = function0;
        this.changed = i;
    }
}
