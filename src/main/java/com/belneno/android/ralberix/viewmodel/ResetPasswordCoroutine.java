/*
 * Static helper that runs a no-argument callback once and returns Unit, the value a Kotlin Unit
 * lambda has to yield.
 */
package com.belneno.android.ralberix.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * DelegatingCallback 18 (the success path of ConfirmCancelAccountContinuation, run on the main
 * dispatcher): runs the callback.
 */
public final class ResetPasswordCoroutine {
    private ResetPasswordCoroutine() {
    }

    public static Object run(Function0 onSuccess) {
        onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
