/*
 * Holds three ComposableLambda singletons, created once when the class loads. They wrap
 * PageSectionContent.accountSafetyRow, withdrawToAlipayRow and extractBalanceButton, each under
 * its own fixed key.
 */
package com.belneno.android.ralberix.ui.page;

public abstract class TitleComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda accountSafetyRowLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda withdrawToAlipayRowLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda extractBalanceButtonLambda;

    static {
        accountSafetyRowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1148005040, false, PageSectionContent.accountSafetyRow);
        withdrawToAlipayRowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(976222118, false, PageSectionContent.withdrawToAlipayRow);
        extractBalanceButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1954129756, false, PageSectionContent.extractBalanceButton);
    }
}
