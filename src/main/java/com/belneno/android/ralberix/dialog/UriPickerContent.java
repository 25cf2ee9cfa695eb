/*
 * Calls LoginDialogKt.LoginDialog with the view model, enabled flag, URI and two callbacks
 * captured at construction, as a function of a Composer and an int. The variant 0 branch and every
 * other value make the identical call.
 */
package com.belneno.android.ralberix.dialog;

import android.net.Uri;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.viewmodel.OrderViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UriPickerContent implements Function2 {
    public final int variant;
    /**
     * Changed bits captured from the caller. Bit value 1 is set before each call, so for example 6
     * becomes 7.
     */
    public final int $$changed;
    public final boolean $enabled;
    public final Function0 $onCancel;
    public final Function0 $onPicked;
    public final Uri $uri;
    public final OrderViewModel $viewModel;

    public UriPickerContent(OrderViewModel orderViewModel, boolean z, Uri uri, Function0 function0, Function0 function02, int i, int variant) {
        this.variant = variant;
        this.$viewModel = orderViewModel;
        this.$enabled = z;
        this.$uri = uri;
        this.$onPicked = function0;
        this.$onCancel = function02;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    LoginDialogKt.LoginDialog(this.$viewModel, this.$enabled, this.$uri, this.$onPicked, this.$onCancel, composer, androidx.compose.runtime.c_2.w(this.$$changed | 1));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    LoginDialogKt.LoginDialog(this.$viewModel, this.$enabled, this.$uri, this.$onPicked, this.$onCancel, composer, androidx.compose.runtime.c_2.w(this.$$changed | 1));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
