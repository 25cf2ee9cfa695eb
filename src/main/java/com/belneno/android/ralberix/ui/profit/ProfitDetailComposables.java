package com.belneno.android.ralberix.ui.profit;

public abstract class ProfitDetailComposables {
    /**
     * Detail wrapper around the withdraw-reward renderer, keyed by its own fixed number.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda detailComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(982172093, false, RewardItemRenderer.WITHDRAW_REWARD);
}
