package com.belneno.android.ralberix.ui.profit;

public abstract class ProfitComposables {
    /**
     * Header and footer wrap different reward renderers; each key number must stay distinct so
     * composition tracks them separately.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda headerComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(157059692, false, RewardItemRenderer.FRIEND_REWARD);
    public static final androidx.compose.runtime.internal.ComposableLambda footerComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(-895667429, false, RewardItemRenderer.SHOP_REWARD);
}
