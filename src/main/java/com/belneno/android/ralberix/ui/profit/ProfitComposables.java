package com.belneno.android.ralberix.ui.profit;

public abstract class ProfitComposables {
    /**
     * The friend and shop reward renderers, handed on as the composable lambdas the compiler
     * already made of them (as ProfitSummaryComposables does).
     */
    public static final androidx.compose.runtime.internal.ComposableLambda headerComposable = (androidx.compose.runtime.internal.ComposableLambda) (Object) RewardItemRenderer.FRIEND_REWARD;
    public static final androidx.compose.runtime.internal.ComposableLambda footerComposable = (androidx.compose.runtime.internal.ComposableLambda) (Object) RewardItemRenderer.SHOP_REWARD;
}
