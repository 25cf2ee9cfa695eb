/*
 * Holds three shared ComposableLambdaImpl instances wrapping the cancelLabel, confirmLabel and
 * itemLabel lambdas of DialogButtonContent. Each has its own key and is built once at class load,
 * so every use shares one object.
 */
package com.belneno.android.ralberix.dialog;

public abstract class PaymentComposableSingletons {

    public static final androidx.compose.runtime.internal.ComposableLambda cancelLabel = new androidx.compose.runtime.internal.ComposableLambdaImpl(-625859721, false, DialogButtonContent.cancelLabel);

    public static final androidx.compose.runtime.internal.ComposableLambda confirmLabel = new androidx.compose.runtime.internal.ComposableLambdaImpl(474692911, false, DialogButtonContent.confirmLabel);

    public static final androidx.compose.runtime.internal.ComposableLambda itemLabel = new androidx.compose.runtime.internal.ComposableLambdaImpl(1269825390, false, DialogButtonContent.itemLabel);
}
