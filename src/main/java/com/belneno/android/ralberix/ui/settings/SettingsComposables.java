/*
 * Holds two composable lambdas built once in the static initializer. footerComposable wraps the
 * second NoOpComposable variant, which draws nothing, and minHeightIncluded wraps
 * DoneButtonLambda.INSTANCE. Both are created with false as their second argument.
 */
package com.belneno.android.ralberix.ui.settings;

public abstract class SettingsComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda footerComposable;
    public static final androidx.compose.runtime.internal.ComposableLambda minHeightIncluded;

    static {
        new androidx.compose.runtime.internal.ComposableLambdaImpl(944436869, false, NoOpComposable.primaryInstance);
        footerComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(684097395, false, NoOpComposable.secondaryInstance);
        minHeightIncluded = new androidx.compose.runtime.internal.ComposableLambdaImpl(1091366417, false, DoneButtonLambda.INSTANCE);
    }
}
