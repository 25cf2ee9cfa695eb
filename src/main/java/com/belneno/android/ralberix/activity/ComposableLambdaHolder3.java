/*
 * Keeps one static ComposableLambda around ComposableScreenLambda.ConfirmPaymentButton, so every
 * caller reuses the same instance.
 */
package com.belneno.android.ralberix.activity;

public abstract class ComposableLambdaHolder3 {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-38230439, false, ComposableScreenLambda.ConfirmPaymentButton);
}
