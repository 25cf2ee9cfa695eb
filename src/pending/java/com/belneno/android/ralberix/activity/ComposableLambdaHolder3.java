package com.belneno.android.ralberix.activity;

public abstract class ComposableLambdaHolder3 {
    /**
     * Wraps ConfirmPaymentButton as a non-restartable composable lambda keyed by a fixed hash.
     */
    public static final androidx.compose.runtime.internal.f lambda = new androidx.compose.runtime.internal.f(ComposableScreenLambda.ConfirmPaymentButton, -38230439, false);
}
