/*
 * Holds two static ComposableLambdas, created once at class initialization. One wraps
 * BindScreenComposable.lazyItemContent and the other wraps dividerRowContent. Each has its own
 * fixed key.
 */
package com.belneno.android.ralberix.activity;

public abstract class ComposableLambdaPairTwo {
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaFirst;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaSecond;

    static {
        lambdaFirst = new androidx.compose.runtime.internal.ComposableLambdaImpl(-298190641, false, BindScreenComposable.lazyItemContent);
        lambdaSecond = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1274061837, false, BindScreenComposable.dividerRowContent);
    }
}
