/*
 * Offers one static helper that runs the callback and returns Unit. The result argument is
 * ignored, so the callback runs for success and failure alike.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import network.ApiResult;

/**
 * The result helper of ScopedFactoryFunction 8 (no caller builds that kind yet): runs the callback.
 * (Not the composable lambda activity.ProfitPageObserver.)
 */
public final class ProfitPageObserver {
    private ProfitPageObserver() {
    }

    public static Object f(ApiResult result, Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
