/*
 * Holds one static ComposableLambda that wraps BindScreenComposable.textButtonContent; it is built
 * once, at class initialization, and then shared.
 */
package com.belneno.android.ralberix.activity;

public abstract class ComposableLambdaHolderSingle {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1910284669, false, BindScreenComposable.textButtonContent);
    }
}
