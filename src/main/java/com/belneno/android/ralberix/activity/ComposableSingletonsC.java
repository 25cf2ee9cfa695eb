/*
 * Builds three shared Compose lambdas once when the class loads: two from ComposableScreenLambda
 * variants and one from ComposableContentSlot.thirdBlank. The integer given to each is its group
 * key, which Compose uses to tell the lambdas' groups apart. The false argument marks each lambda
 * as untracked.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsC {
    public static final ComposableLambdaImpl composableA;
    public static final ComposableLambdaImpl composableB;
    public static final ComposableLambdaImpl composableC;

    static {
        ComposableScreenLambda activityOrderDetectionRow =
                ComposableScreenLambda.ActivityOrderDetectionRowLambda;
        composableA = new ComposableLambdaImpl(1601501084, false, activityOrderDetectionRow);
        ComposableContentSlot contentSlot =
                ComposableContentSlot.thirdBlank;
        composableB = new ComposableLambdaImpl(1935840741, false, contentSlot);
        ComposableScreenLambda receiptRequirementRow =
                ComposableScreenLambda.ReceiptRequirementRowLambda;
        composableC = new ComposableLambdaImpl(181403181, false, receiptRequirementRow);
    }
}
