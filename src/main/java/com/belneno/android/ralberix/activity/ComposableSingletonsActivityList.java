/*
 * Holds two shared composable lambdas built once in the static initializer. Each wraps a static
 * ComposableScreenLambda instance in a ComposableLambdaImpl with its own fixed key and tracking
 * turned off, so callers reuse these instances instead of building new ones.
 */
package com.belneno.android.ralberix.activity;

public abstract class ComposableSingletonsActivityList {
    public static final androidx.compose.runtime.internal.ComposableLambda emptyListHint;
    public static final androidx.compose.runtime.internal.ComposableLambda recommendedActivities;

    static {
        ComposableScreenLambda hint = ComposableScreenLambda.EmptyListHint;
        emptyListHint = new androidx.compose.runtime.internal.ComposableLambdaImpl(1453009564, false, hint);
        ComposableScreenLambda recommended = ComposableScreenLambda.RecommendedActivities;
        recommendedActivities = new androidx.compose.runtime.internal.ComposableLambdaImpl(410719283, false, recommended);
    }
}
