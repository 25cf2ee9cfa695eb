package com.belneno.android.ralberix.activity;

/**
 * Holds composable lambdas shared by the withdraw screen, built once when the class loads.
 */
public abstract class ComposableSingletonsWithdraw {
    public static final androidx.compose.runtime.internal.f withdrawNoticeCard;
    public static final androidx.compose.runtime.internal.f alipayBindButton;

    static {
        WithdrawNoticeCardContent noticeCard = WithdrawNoticeCardContent.INSTANCE;
        // The number is the composable group key. It must stay stable so the composer can match
        // groups across recompositions.
        withdrawNoticeCard = new androidx.compose.runtime.internal.f(noticeCard, 1452649096, false);
        ComposableScreenLambda bindButton = ComposableScreenLambda.AlipayBindButton;
        alipayBindButton = new androidx.compose.runtime.internal.f(bindButton, 769395274, false);
    }
}
