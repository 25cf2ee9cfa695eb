/*
 * Re-invokes one of two payment composables with the same captured MechantActivity, PayInfo, two
 * Function0 callbacks and a Function1. Kind 0 calls b_2.a, and any other kind calls
 * PaymentDialogs.PayConfirmDialog. Both receive the stored $changed ORed with 1 through c_2.w (for
 * example, 0 becomes 1 and 6 becomes 7) rather than the flags given to invoke.
 */
package com.belneno.android.ralberix.ui.dialog;

import androidx.compose.runtime.Composer;

import com.belneno.android.ralberix.entity.MechantActivity;
import com.belneno.android.ralberix.entity.PayInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import payment.PaymentDialogs;

public final class PaymentSheetContent implements Function2 {
    public final int kind;
    public final MechantActivity merchantActivity;
    public final PayInfo payInfo;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function1 onSelect;
    public final int $changed;

    /**
     * The sixth argument becomes $changed and the seventh becomes kind, so swapping them would
     * select the wrong composable.
     */
    public PaymentSheetContent(MechantActivity mechantActivity, PayInfo payInfo, Function0 function0, Function0 function02, Function1 function1, int i, int i2) {
        this.kind = i2;
        this.merchantActivity = mechantActivity;
        this.payInfo = payInfo;
        this.onConfirm = function0;
        this.onCancel = function02;
        this.onSelect = function1;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // Arguments are passed in the same order to both targets, so each target must
                // accept them as activity, pay info, two callbacks and then the selection
                // function.
                android.support.v4.media.session.b_2.a(this.merchantActivity, this.payInfo, this.onConfirm, this.onCancel, this.onSelect, composer, androidx.compose.runtime.c_2.w(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                PaymentDialogs.PayConfirmDialog(this.merchantActivity, this.payInfo, this.onConfirm, this.onCancel, this.onSelect, composer, androidx.compose.runtime.c_2.w(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
