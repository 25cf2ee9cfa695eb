/*
 * Invokes the given failure callback once and returns Unit, so it can stand as the body of a
 * Kotlin Unit lambda.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * DelegatingCallback 17 (the failure path of ConfirmCancelAccountContinuation, run on the main
 * dispatcher): runs the callback.
 */
public final class ResetPasswordLambda {
    private ResetPasswordLambda() {
    }

    public static Object run(Function0 onFailure) {
        onFailure.invoke();
        return Unit.INSTANCE;
    }
}
