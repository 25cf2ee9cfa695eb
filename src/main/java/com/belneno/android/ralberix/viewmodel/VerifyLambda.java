/*
 * A static adapter that forwards an ApiResult and its success callback to StoreInfoModifySuspend's
 * companion handler, then returns Unit for a Kotlin lambda result.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import network.ApiResult;

/**
 * The modifyStoreInfo result helper as ScopedFactoryFunction 10 calls it (StoreInfoModifySuspend
 * builds that kind): toasts the server message, then runs onSuccess on success.
 */
public final class VerifyLambda {
    private VerifyLambda() {
    }

    public static Object f(ApiResult result, Function0 onSuccess) {
        StoreInfoModifySuspend.Companion.handleStoreInfoModifyResult(result, onSuccess);
        return Unit.INSTANCE;
    }
}
