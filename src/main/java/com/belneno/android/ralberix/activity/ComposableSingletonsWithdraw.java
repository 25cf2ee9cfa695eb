/*
 * Creates two shared composable lambdas at class load. withdrawNoticeCard wraps the
 * WithdrawNoticeCardContent instance, and the second field wraps a static ComposableScreenLambda
 * instance. Each goes into a ComposableLambdaImpl with its own fixed key and tracking off.
 */
package com.belneno.android.ralberix.activity;

public abstract class ComposableSingletonsWithdraw {
    public static final androidx.compose.runtime.internal.ComposableLambda withdrawNoticeCard;
    public static final androidx.compose.runtime.internal.ComposableLambda alipayBindButton;

    static {
        WithdrawNoticeCardContent noticeCard = WithdrawNoticeCardContent.INSTANCE;
        withdrawNoticeCard = new androidx.compose.runtime.internal.ComposableLambdaImpl(1452649096, false, noticeCard);
        ComposableScreenLambda bindButton = ComposableScreenLambda.AlipayBindButton;
        alipayBindButton = new androidx.compose.runtime.internal.ComposableLambdaImpl(769395274, false, bindButton);
    }
}
