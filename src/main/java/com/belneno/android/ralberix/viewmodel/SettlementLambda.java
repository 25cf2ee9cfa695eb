/*
 * Ignores the API result entirely and runs the callback once, returning Unit, so success and
 * failure look the same to the caller.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import network.ApiResult;

/**
 * The result helper of ScopedFactoryFunction 2 (its two-argument constructor; no caller builds it yet): runs the callback.
 */
public final class SettlementLambda {
    private SettlementLambda() {
    }

    public static Object g(ApiResult result, Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
