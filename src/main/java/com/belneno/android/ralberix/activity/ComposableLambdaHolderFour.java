/*
 * Holds one static ComposableLambda that wraps BindScreenComposable.goHomeButtonContent; it is
 * created once, when the class is initialized.
 */
package com.belneno.android.ralberix.activity;

public abstract class ComposableLambdaHolderFour {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda;

    static {
        lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(787881499, false, BindScreenComposable.goHomeButtonContent);
    }
}
