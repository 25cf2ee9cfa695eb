package com.belneno.android.ralberix.activity;

public abstract class ComposableLambdaPairOne {
    public static final androidx.compose.runtime.internal.f lambdaFirst;
    public static final androidx.compose.runtime.internal.f lambdaSecond;

    static {
        // The integer is the composable key that keeps this lambda's identity stable across
        // recompositions; changing it resets the saved state.
        lambdaFirst = new androidx.compose.runtime.internal.f(BindScreenComposable.verifiedRowContent, -393351026, false);
        lambdaSecond = new androidx.compose.runtime.internal.f(BindScreenComposable.rewardTitleContent, -1438143423, false);
    }
}
