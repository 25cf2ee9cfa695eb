/*
 * Calls LoginDialogKt.PrivacyAgreementText with the time, confirm callback and cancel callback
 * captured at construction, as a function of a Composer and an int.
 */
package com.belneno.android.ralberix.dialog;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TimedActionContent
implements Function2 {
    public final long timeMillis;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    public TimedActionContent(long l, Function0 function0, Function0 function02, int flags) {
        this.timeMillis = l;
        this.onConfirm = function0;
        this.onCancel = function02;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Integer)object2).intValue();
        // The changed bits passed are always 1, through c_2.w, and the last argument is always 0.
        // The int argument above is only unboxed, which requires an Integer.
        LoginDialogKt.PrivacyAgreementText(this.timeMillis, this.onConfirm, this.onCancel, composer, androidx.compose.runtime.c_2.w(1), 0);
        return kotlin.Unit.INSTANCE;
    }
}
