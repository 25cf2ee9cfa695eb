/*
 * run invokes the callback at once on the calling thread and returns Unit.INSTANCE, so it can
 * stand as a Kotlin function's object result; callback must not be null.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import network.ApiResult;

/**
 * The outlined callback that DelegatingCallback returns for kinds above 28 (no caller builds one yet): runs the callback.
 */
public final class AddShopLambda {
    private AddShopLambda() {
    }

    public static Object run(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
