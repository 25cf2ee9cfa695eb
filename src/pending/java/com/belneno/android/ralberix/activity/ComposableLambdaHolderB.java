package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.f;

public abstract class ComposableLambdaHolderB {
    /**
     * Singleton composable lambdas with fixed keys that must stay stable for composition to match.
     */
    public static final f iconLambda = new f(ComposableScreenLambda.ExperienceFeedbackSection, 1172456262, false);
    public static final f labelLambda = new f(ComposableScreenLambda.ActivityPlanSection, -1300040490, false);
}
