package com.belneno.android.ralberix.ui.profit;

public abstract class ProfitSummaryComposables {
    /**
     * The order-reward renderer, handed on as the composable lambda the compiler already made of
     * it: a second ComposableLambdaImpl around it fails the runtime's arity check (a wrapped
     * lambda counts as a Function2), so an item never drew.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda summaryComposable = (androidx.compose.runtime.internal.ComposableLambda) (Object) RewardItemRenderer.ORDER_REWARD;
}
