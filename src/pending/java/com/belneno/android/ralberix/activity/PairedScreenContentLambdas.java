package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.f;

public abstract class PairedScreenContentLambdas {

    /**
     * Two static content lambdas for the paired screen, each with its own fixed key.
     */
    public static final f firstContentLambda = new f(ComposableScreenLambda.PAIRED_FIRST, -1183856641, false);

    public static final f secondContentLambda = new f(ComposableScreenLambda.PAIRED_SECOND, -1765716440, false);
}
