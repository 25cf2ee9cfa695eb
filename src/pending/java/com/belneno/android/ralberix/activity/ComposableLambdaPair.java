package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.f;

/**
 * Two composable lambdas built once at class load and shared; the integers are their fixed keys.
 */
public abstract class ComposableLambdaPair {
    public static final f contentLambda;
    public static final f footerLambda;

    static {
        final ComposableScreenLambda composableScreenLambda = ComposableScreenLambda.ConfirmSubmitButton;
        contentLambda = new f(composableScreenLambda, 1952162423, false);
        final ComposableScreenLambda composableScreenLambda2 = ComposableScreenLambda.InfoErrorEditButton;
        footerLambda = new f(composableScreenLambda2, -1235893920, false);
    }
}
