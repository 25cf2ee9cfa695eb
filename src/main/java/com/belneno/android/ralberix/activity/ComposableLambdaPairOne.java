/*
 * Holds two static ComposableLambdas, built once at class initialization. One wraps
 * BindScreenComposable.verifiedRowContent and the other wraps rewardTitleContent. Each has its own
 * fixed key.
 */
package com.belneno.android.ralberix.activity;

public abstract class ComposableLambdaPairOne {
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaFirst;
    public static final androidx.compose.runtime.internal.ComposableLambda lambdaSecond;

    static {
        lambdaFirst = new androidx.compose.runtime.internal.ComposableLambdaImpl(-393351026, false, BindScreenComposable.verifiedRowContent);
        lambdaSecond = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1438143423, false, BindScreenComposable.rewardTitleContent);
    }
}
