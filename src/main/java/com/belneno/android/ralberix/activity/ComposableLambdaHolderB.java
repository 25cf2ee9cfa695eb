/*
 * Holds two shared ComposableLambda objects, wrapping the ExperienceFeedbackSection and
 * ActivityPlanSection bodies of ComposableScreenLambda, created once when the class is
 * initialized.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ComposableLambdaHolderB {
    public static final ComposableLambda iconLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1172456262, false, ComposableScreenLambda.ExperienceFeedbackSection);
    public static final ComposableLambda labelLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1300040490, false, ComposableScreenLambda.ActivityPlanSection);
}
