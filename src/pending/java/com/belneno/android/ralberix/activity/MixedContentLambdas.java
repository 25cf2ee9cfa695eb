package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.f;

/**
 * Static content lambdas with fixed keys; the first comes from the slot set and the others from
 * the screen set.
 */
public abstract class MixedContentLambdas {
    public static final f firstContentLambda = new f(ComposableContentSlot.MIXED_FIRST, 473630656, false);
    public static final f secondContentLambda = new f(ComposableScreenLambda.MIXED_SECOND, -960407006, false);
    public static final f thirdContentLambda = new f(ComposableScreenLambda.MIXED_THIRD, 1738138970, false);
}
