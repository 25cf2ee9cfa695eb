/*
 * Exposes realNameInfo and realNameButton, two composable lambdas created once at class load. Each
 * wraps the matching static ComposableScreenLambda instance in a ComposableLambdaImpl with a fixed
 * key and tracking off.
 */
package com.belneno.android.ralberix.activity;

public abstract class ComposableSingletonsRealName {
    public static final androidx.compose.runtime.internal.ComposableLambda realNameInfo;
    public static final androidx.compose.runtime.internal.ComposableLambda realNameButton;

    static {
        ComposableScreenLambda info = ComposableScreenLambda.RealNameInfo;
        realNameInfo = new androidx.compose.runtime.internal.ComposableLambdaImpl(946895097, false, info);
        ComposableScreenLambda button = ComposableScreenLambda.RealNameButton;
        realNameButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(1006600803, false, button);
    }
}
