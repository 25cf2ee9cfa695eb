/*
 * Holds three ComposableLambda objects shared for the life of the process, each wrapping a body
 * from ComposableScreenLambda under its own fixed integer key; callers reuse these instances
 * instead of building new ones on each composition.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableLambdaConstants {
    public static final ComposableLambda headerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1100126706, false, ComposableScreenLambda.NoOpRow);
    public static final ComposableLambda footerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(287428064, false, ComposableScreenLambda.CloseButton);
    public static final ComposableLambda dividerLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-713757757, false, ComposableScreenLambda.SwitchButton);
}
