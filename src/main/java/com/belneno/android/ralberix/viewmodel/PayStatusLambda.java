/*
 * Offers three static helpers, f and Handler's h and f, that each invoke the given callback once
 * and return Unit. The private constructors keep both classes from being instantiated.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The callback helpers of FactoryDispatchFunction 7, 8 and its default kind (no caller builds
 * those kinds yet): each runs the callback.
 */
public final class PayStatusLambda {
    private PayStatusLambda() {
    }

    public static Object f(Function0 callback) {
        callback.invoke();
        return Unit.INSTANCE;
    }

    public static final class Handler {
        private Handler() {
        }

        public static Object h(Function0 callback) {
            callback.invoke();
            return Unit.INSTANCE;
        }

        public static Object f(Function0 callback) {
            callback.invoke();
            return Unit.INSTANCE;
        }
    }
}
