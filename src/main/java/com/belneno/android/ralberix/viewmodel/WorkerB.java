/*
 * A static helper that runs the callback once and returns Unit. The ApiResult is not read, so
 * success and failure run the callback alike.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import network.ApiResult;

/**
 * The result helper of ScopedFactoryFunction 3 (no caller builds that kind yet): runs the callback.
 */
public final class WorkerB {
    private WorkerB() {
    }

    public static Object g(ApiResult result, Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
