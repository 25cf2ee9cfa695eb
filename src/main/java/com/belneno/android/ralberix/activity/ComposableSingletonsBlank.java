/*
 * Builds one shared composable lambda, blankContent, once at class load by wrapping
 * ComposableContentSlot.firstBlank, which draws nothing, in a ComposableLambdaImpl.
 */
package com.belneno.android.ralberix.activity;

public abstract class ComposableSingletonsBlank {
    public static final androidx.compose.runtime.internal.ComposableLambda blankContent;

    static {
        ComposableContentSlot blank = ComposableContentSlot.firstBlank;
        blankContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1972869938, false, blank);
    }
}
