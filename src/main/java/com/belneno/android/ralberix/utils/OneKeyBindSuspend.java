/*
 * A static helper that always calls onFailure with one String, turning a null server message into
 * an empty string, and returns Unit.INSTANCE so it can serve as the result a Kotlin function must
 * give.
 */
package com.belneno.android.ralberix.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import network.ApiResult;

/**
 * The failure helper of ViewModelInitializer 0 (no caller builds that kind yet): hands the server
 * message (empty when null) to the callback, as ViewModelInitializer 2 does.
 */
public final class OneKeyBindSuspend {
    private OneKeyBindSuspend() {
    }

    public static Object handleFailure(ApiResult result, Function1 onFailure) {
        String message = result.getMessage();
        onFailure.invoke(message != null ? message : "");
        return Unit.INSTANCE;
    }
}
