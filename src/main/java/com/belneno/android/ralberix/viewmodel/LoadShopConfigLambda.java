/*
 * Holds one static helper that invokes the given no-argument callback and returns Unit, so the
 * call always yields a value.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import network.ApiResult;

/**
 * The outlined callback that DelegatingCallback 23 returns (no caller builds that kind yet): runs the callback.
 */
public final class LoadShopConfigLambda {
    private LoadShopConfigLambda() {
    }

    public static Object run(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
