package com.belneno.android.ralberix.ui.profit;

public abstract class ProfitSummaryComposables {
    /**
     * Summary wrapper around the order-reward renderer, keyed by its own fixed number.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda summaryComposable = new androidx.compose.runtime.internal.ComposableLambdaImpl(-890116947, false, RewardItemRenderer.ORDER_REWARD);
}
