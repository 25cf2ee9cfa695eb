/*
 * Maps an ApiResult onto one of two no-argument callbacks by its isSuccess flag. Exactly one
 * callback runs, and the method returns Unit.INSTANCE.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import network.ApiResult;

/**
 * The result helper of ViewModelSupplier 1 (no caller builds that kind yet): on success runs the
 * success callback, else the failure callback.
 */
public final class DualCallbackAction {
    private DualCallbackAction() {
    }

    public static Object create(ApiResult result, Function0 onSuccess, Function0 onFail) {
        if (result.isSuccess()) {
            onSuccess.invoke();
        } else {
            onFail.invoke();
        }
        return Unit.INSTANCE;
    }
}
