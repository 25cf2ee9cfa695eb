/*
 * Holds one static helper that runs a caller's no-argument callback once and returns Unit, so it
 * fits where a Kotlin function result is expected.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The callback helper of FactoryDispatchFunction 4 (no caller builds that kind yet): runs the callback.
 */
public final class TabRefreshLambda {
    private TabRefreshLambda() {
    }

    public static Object f(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
