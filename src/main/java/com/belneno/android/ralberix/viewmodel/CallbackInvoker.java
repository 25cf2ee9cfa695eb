/*
 * Static helpers that invoke a Kotlin one-argument callback and return Unit.INSTANCE, the value a
 * Kotlin function returning Unit yields. The private constructor keeps the class from being
 * instantiated.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import network.ApiResult;

/**
 * The outlined call that ViewModelCallbackAdapter 6 returns (no caller builds that variant yet): runs the callback with no value, as variant 7 does.
 */
public final class CallbackInvoker {
    private CallbackInvoker() {
    }

    public static Object invokeCallback(Function1 callback) {
        callback.invoke(null);
        return Unit.INSTANCE;
    }

    /** The outlined call of StringCallback kinds 2 and up: runs the callback with the value, as kinds 0 and 1 do. */
    public static Object invokeWith(Function1 callback, String value) {
        callback.invoke(value);
        return Unit.INSTANCE;
    }
}
