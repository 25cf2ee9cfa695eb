package com.belneno.android.ralberix.ui.profit;

public abstract class ProfitDetailComposables {
    /**
     * The withdraw-reward renderer, handed on as the composable lambda the compiler already made
     * of it (as ProfitSummaryComposables does).
     */
    public static final androidx.compose.runtime.internal.ComposableLambda detailComposable = (androidx.compose.runtime.internal.ComposableLambda) (Object) RewardItemRenderer.WITHDRAW_REWARD;
}
