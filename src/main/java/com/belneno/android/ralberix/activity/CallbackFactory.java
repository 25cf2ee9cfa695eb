/*
 * Holds one static method that returns Unit.INSTANCE, giving Java callers Kotlin's Unit value. The
 * private constructor prevents instances.
 */
package com.belneno.android.ralberix.activity;

import kotlin.Unit;

/**
 * Outlined callback body that ActivityActionFunction kind 3 returns: it does nothing and gives Unit.
 */
public final class CallbackFactory {
    private CallbackFactory() {
    }

    public static Object unit() {
        return Unit.INSTANCE;
    }
}
