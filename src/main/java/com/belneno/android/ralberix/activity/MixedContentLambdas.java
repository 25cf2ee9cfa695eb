/*
 * Three shared composable lambdas, each built once at class load under its own fixed key, around
 * blocks taken from ComposableContentSlot and ComposableScreenLambda.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class MixedContentLambdas {
    public static final ComposableLambda firstContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(473630656, false, ComposableContentSlot.serviceHallTitle);
    public static final ComposableLambda secondContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-960407006, false, ComposableScreenLambda.ChangeBatchButton);
    public static final ComposableLambda thirdContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1738138970, false, ComposableScreenLambda.QuestionCategoryCardLambda);
}
