/*
 * Passes an API result's message to a callback and returns Unit; the success flag is never read,
 * so successful and failed results are treated alike and the callback runs exactly once.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import network.ApiResult;

/**
 * The result helper of ViewModelInitializer 7 (no caller builds that kind yet): hands the server message (empty when null) to the callback, as ViewModelInitializer 2 does.
 */
public final class ResultToastHandler {
    private ResultToastHandler() {
    }

    public static Object handle(ApiResult result, Function1 callback) {
        String message = result.getMessage();
        callback.invoke(message != null ? message : "");
        return Unit.INSTANCE;
    }
}
