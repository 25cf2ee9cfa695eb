package com.belneno.android.ralberix.ui.profit;

public abstract class ProfitComposables {
    /**
     * Header and footer wrap different reward renderers; each key number must stay distinct so
     * composition tracks them separately.
     */
    public static final androidx.compose.runtime.internal.f headerComposable = new androidx.compose.runtime.internal.f(RewardItemRenderer.FRIEND_REWARD, 157059692, false);
    public static final androidx.compose.runtime.internal.f footerComposable = new androidx.compose.runtime.internal.f(RewardItemRenderer.SHOP_REWARD, -895667429, false);
}
