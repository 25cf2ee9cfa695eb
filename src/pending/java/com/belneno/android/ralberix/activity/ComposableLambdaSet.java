package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.f;

/**
 * Five composable lambdas built once at class load and shared by every caller; each integer is
 * that lambda's fixed key.
 */
public abstract class ComposableLambdaSet {
    public static final f cellLambda;
    public static final f itemLambda;
    public static final f rowLambda;
    public static final f sectionLambda;
    public static final f trailingLambda;

    static {
        // The field names do not follow the order they are assigned in; match by the lambda they
        // hold, not by their position.
        final ComposableScreenLambda composableScreenLambda = ComposableScreenLambda.DeleteButton;
        itemLambda = new f(composableScreenLambda, 1016587554, false);
        final ComposableScreenLambda composableScreenLambda2 = ComposableScreenLambda.MeituanLinkHelp;
        rowLambda = new f(composableScreenLambda2, 510859793, false);
        final ComposableScreenLambda composableScreenLambda3 = ComposableScreenLambda.PromoCodeHelp;
        cellLambda = new f(composableScreenLambda3, 1103090632, false);
        final ComposableScreenLambda composableScreenLambda4 = ComposableScreenLambda.ScreenshotHelp;
        sectionLambda = new f(composableScreenLambda4, -720096631, false);
        final ComposableScreenLambda composableScreenLambda5 = ComposableScreenLambda.AddStoreButton;
        trailingLambda = new f(composableScreenLambda5, -942255216, false);
    }
}
