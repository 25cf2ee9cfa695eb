/*
 * Holds two shared composable lambdas, built once in the static initializer. Each wraps a
 * ComposableScreenLambda constant in a ComposableLambdaImpl with a fixed key and tracking off.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableLambdaPair {
    public static final ComposableLambda contentLambda;
    public static final ComposableLambda footerLambda;

    static {
        final ComposableScreenLambda composableScreenLambda = ComposableScreenLambda.ConfirmSubmitButton;
        // The int key must stay stable and distinct so Compose matches this lambda's group across
        // recompositions.
        contentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1952162423, false, composableScreenLambda);
        final ComposableScreenLambda composableScreenLambda2 = ComposableScreenLambda.InfoErrorEditButton;
        footerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1235893920, false, composableScreenLambda2);
    }
}
