package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.f;

/**
 * Holds composable lambdas built once when the class loads, so every caller reuses the same
 * instances instead of allocating new ones per recomposition.
 */
public abstract class ComposableSingletons {
    public static final f ListItemLambda;
    public static final f HeaderLambda;
    public static final f FooterLambda;

    static {
        final ComposableScreenLambda composableScreenLambda = ComposableScreenLambda.LoginButton;
        // The integer is the lambda's fixed key; the false flag marks it as not tracking its own
        // recomposition scope.
        ListItemLambda = new f(composableScreenLambda, 966744348, false);

        final ComposableScreenLambda composableScreenLambda2 = ComposableScreenLambda.WeChatLoginButton;
        HeaderLambda = new f(composableScreenLambda2, -255975789, false);

        final ComposableScreenLambda composableScreenLambda3 = ComposableScreenLambda.EmptyRowScope;
        FooterLambda = new f(composableScreenLambda3, -431468174, false);
    }
}
