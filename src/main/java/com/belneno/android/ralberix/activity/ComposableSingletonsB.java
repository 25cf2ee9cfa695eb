/*
 * Caches one ComposableLambdaImpl around CustomContentDialogContent when the class initializes, so
 * callers share a single lambda instead of creating one each time.
 */
package com.belneno.android.ralberix.activity;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletonsB {
    public static final ComposableLambdaImpl composableLambda;

    static {
        CustomContentDialogContent instance =
                CustomContentDialogContent.INSTANCE;
        composableLambda = new ComposableLambdaImpl(-87639064, false, instance);
    }
}
