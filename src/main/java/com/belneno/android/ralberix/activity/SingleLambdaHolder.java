/*
 * Creates one shared ComposableLambdaImpl at class load, wrapping
 * BindScreenComposable.nextStepButtonContent under a fixed key.
 */
package com.belneno.android.ralberix.activity;

public abstract class SingleLambdaHolder {

    public static final androidx.compose.runtime.internal.ComposableLambda nextStepButtonLambda;

    static {
        nextStepButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1444108977, false, BindScreenComposable.nextStepButtonContent);
    }
}
