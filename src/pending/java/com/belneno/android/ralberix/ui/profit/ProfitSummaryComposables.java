package com.belneno.android.ralberix.ui.profit;

public abstract class ProfitSummaryComposables {
    /**
     * Summary wrapper around the order-reward renderer, keyed by its own fixed number.
     */
    public static final androidx.compose.runtime.internal.f summaryComposable = new androidx.compose.runtime.internal.f(RewardItemRenderer.ORDER_REWARD, -890116947, false);
}
