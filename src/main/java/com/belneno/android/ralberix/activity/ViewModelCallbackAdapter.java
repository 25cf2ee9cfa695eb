/*
 * Adapts a one-argument callback into a no-argument action by supplying a fixed argument chosen by
 * the variant. Variants 0 to 4 call the callback directly with "", false, true, true and false.
 * Variants 5, 6 and 7 hand it to SendSmsLambda.captchaError, CallbackInvoker.invokeCallback and
 * WaitPayOrderSuspend.callWithNull, and any other number hands it to
 * UploadImagesSuspend.reportUploadError, returning whatever that helper returns.
 */
package com.belneno.android.ralberix.activity;

import com.belneno.android.ralberix.viewmodel.CallbackInvoker;
import com.belneno.android.ralberix.viewmodel.SendSmsLambda;
import com.belneno.android.ralberix.viewmodel.UploadImagesSuspend;
import com.belneno.android.ralberix.viewmodel.WaitPayOrderSuspend;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ViewModelCallbackAdapter implements Function0 {
    public final int variant;
    public final Function1 callback;

    public ViewModelCallbackAdapter(int variant, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            // The direct branches drop the callback's result and always return Unit.
            case 0:
                this.callback.invoke("");
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                return SendSmsLambda.captchaError(this.callback);
            case 6:
                return CallbackInvoker.invokeCallback(this.callback);
            case 7:
                return WaitPayOrderSuspend.callWithNull(this.callback);
            default:
                return UploadImagesSuspend.reportUploadError(this.callback);
        }
    }
}
