/*
 * Deferred call that passes one captured String to a Function1 when invoked. Kinds 0 and 1 call
 * the function directly and return Unit, dropping its result. Kind 2 and any other kind return
 * whatever CallbackInvoker.invokeWith yields for the same function and string.
 */
package com.belneno.android.ralberix.activity;

import com.belneno.android.ralberix.viewmodel.CallbackInvoker;
import com.belneno.android.ralberix.viewmodel.CallbackInvoker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String value;

    public StringCallback(Function1 callback, String value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    //region impl
    @Override
    public final Object invoke() {
        kotlin.Unit u = kotlin.Unit.INSTANCE;
        String value = this.value;
        Function1 callback = this.callback;
        switch(kind) {
            case 0: {
                // Kinds 0 and 1 differ only in which activity class's static field is read first,
                // which initializes CouponSearchActivity or SearchActivity if needed.
                int stable = CouponSearchActivity.$stable;
                callback.invoke(value);
                break;
            }
            case 1: {
                int stable = SearchActivity.stabilityVersion;
                callback.invoke(value);
                break;
            }
            case 2:
                return CallbackInvoker.invokeWith(callback, value);
            default:
                return CallbackInvoker.invokeWith(callback, value);
        }
        return u;
    }
    //endregion
}
