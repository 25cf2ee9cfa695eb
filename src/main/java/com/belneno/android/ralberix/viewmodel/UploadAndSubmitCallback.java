/*
 * Two static helpers, run and finish, each invoke a no-argument callback once and return Unit.
 * They behave identically and keep no state, so either can stand where a Kotlin lambda result is
 * expected.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import network.ApiResult;

/**
 * The outlined callbacks that DelegatingCallback 26 and 27 return (no caller builds those kinds yet): each runs the callback.
 */
public final class UploadAndSubmitCallback {
    private UploadAndSubmitCallback() {
    }

    public static Object run(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }

    public static Object finish(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }
}
