/*
 * Builds three shared composable lambdas in the static initializer. It wraps two login button
 * blocks and an empty row-scope block from ComposableScreenLambda in ComposableLambdaImpl
 * instances with fixed keys.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda ListItemLambda;
    public static final ComposableLambda HeaderLambda;
    public static final ComposableLambda FooterLambda;

    static {
        final ComposableScreenLambda composableScreenLambda = ComposableScreenLambda.LoginButton;
        ListItemLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(966744348, false, composableScreenLambda);

        final ComposableScreenLambda composableScreenLambda2 = ComposableScreenLambda.WeChatLoginButton;
        HeaderLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-255975789, false, composableScreenLambda2);

        final ComposableScreenLambda composableScreenLambda3 = ComposableScreenLambda.EmptyRowScope;
        // The field names do not follow the content: FooterLambda wraps the empty row-scope block
        // and HeaderLambda wraps the second login button.
        FooterLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-431468174, false, composableScreenLambda3);
    }
}
