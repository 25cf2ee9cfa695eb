package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.f;

public abstract class ComposableLambdaConstants {
    /**
     * Singleton composable lambdas keyed by fixed numbers; keys must stay stable for composition
     * to match.
     */
    public static final f headerLambda = new f(ComposableScreenLambda.NoOpRow, -1100126706, false);
    public static final f footerLambda = new f(ComposableScreenLambda.CloseButton, 287428064, false);
    public static final f dividerLambda = new f(ComposableScreenLambda.SwitchButton, -713757757, false);
}
