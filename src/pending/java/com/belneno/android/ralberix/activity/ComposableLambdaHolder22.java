package com.belneno.android.ralberix.activity;

public abstract class ComposableLambdaHolder22 {
    /**
     * Wraps buttonLabelContent as a non-restartable composable lambda keyed by a fixed hash.
     */
    public static final androidx.compose.runtime.internal.f lambda = new androidx.compose.runtime.internal.f(ComposableSlotFactory.buttonLabelContent, 1245054252, false);
}
