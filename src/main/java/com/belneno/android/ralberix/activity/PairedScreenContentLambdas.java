/*
 * Two shared composable lambdas, built once at class load, that wrap
 * ComposableScreenLambda.ViewStoreLink and ComposableScreenLambda.ErrorReportLink under separate
 * fixed keys.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class PairedScreenContentLambdas {

    public static final ComposableLambda firstContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1183856641, false, ComposableScreenLambda.ViewStoreLink);

    public static final ComposableLambda secondContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1765716440, false, ComposableScreenLambda.ErrorReportLink);
}
