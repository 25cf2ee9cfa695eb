package com.belneno.android.ralberix.activity;

public abstract class ComposableLambdaPairTwo {
    public static final androidx.compose.runtime.internal.f lambdaFirst;
    public static final androidx.compose.runtime.internal.f lambdaSecond;

    static {
        // Each key must stay unique and fixed; false marks the lambda as not tracked for
        // recomposition.
        lambdaFirst = new androidx.compose.runtime.internal.f(BindScreenComposable.lazyItemContent, -298190641, false);
        lambdaSecond = new androidx.compose.runtime.internal.f(BindScreenComposable.dividerRowContent, -1274061837, false);
    }
}
