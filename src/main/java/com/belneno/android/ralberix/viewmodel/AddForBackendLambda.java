/*
 * Two static forwarders to ProfitContentUpdater that return Unit.INSTANCE, so Java code can use
 * them as the object result a Kotlin lambda must give. showSuccessToast passes only the success
 * callback on; g passes the ApiResult along with the failure callback.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import network.ApiResult;

/**
 * The result helpers of the addForBackend request (its suspend block is ProfitContentUpdater), as
 * the Java dispatchers call them: DelegatingCallback 20 (success) and ScopedFactoryFunction 0
 * (failure).
 */
public final class AddForBackendLambda {
    private AddForBackendLambda() {
    }

    public static Object showSuccessToast(Function0 onSuccess) {
        ProfitContentUpdater.showSuccessToast(onSuccess);
        return Unit.INSTANCE;
    }

    public static Object g(ApiResult result, Function0 onFailure) {
        ProfitContentUpdater.showResultToast(result, onFailure);
        return Unit.INSTANCE;
    }
}
