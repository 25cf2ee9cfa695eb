/*
 * Keeps one static ComposableLambda around BindScreenComposable.buttonLabelContent, so every
 * caller reuses the same instance.
 */
package com.belneno.android.ralberix.activity;

public abstract class ComposableLambdaHolder22 {
    public static final androidx.compose.runtime.internal.ComposableLambda lambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1245054252, false, BindScreenComposable.buttonLabelContent);
}
