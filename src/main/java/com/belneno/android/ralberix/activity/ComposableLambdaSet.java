/*
 * Creates five shared composable lambdas once, when the class initializes. Each wraps a
 * ComposableScreenLambda constant in a ComposableLambdaImpl with its own fixed key and tracking
 * switched off. Because the fields are static final, every access returns the same instance rather
 * than a new lambda.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableLambdaSet {
    public static final ComposableLambda cellLambda;
    public static final ComposableLambda itemLambda;
    public static final ComposableLambda rowLambda;
    public static final ComposableLambda sectionLambda;
    public static final ComposableLambda trailingLambda;

    static {
        final ComposableScreenLambda composableScreenLambda = ComposableScreenLambda.DeleteButton;
        // Each key is distinct from the others in this class; changing one changes that lambda's
        // group identity in the composition.
        itemLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1016587554, false, composableScreenLambda);
        final ComposableScreenLambda composableScreenLambda2 = ComposableScreenLambda.MeituanLinkHelp;
        rowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(510859793, false, composableScreenLambda2);
        final ComposableScreenLambda composableScreenLambda3 = ComposableScreenLambda.PromoCodeHelp;
        cellLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1103090632, false, composableScreenLambda3);
        final ComposableScreenLambda composableScreenLambda4 = ComposableScreenLambda.ScreenshotHelp;
        sectionLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-720096631, false, composableScreenLambda4);
        final ComposableScreenLambda composableScreenLambda5 = ComposableScreenLambda.AddStoreButton;
        // trailingLambda wraps the add-store button block; the other four wrap the delete button
        // and three help blocks.
        trailingLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-942255216, false, composableScreenLambda5);
    }
}
