package com.belneno.android.ralberix.ui.page;

public abstract class TitleComposables {
    /**
     * Built once at class load; each lambda's group key has to stay stable across recompositions.
     */
    public static final androidx.compose.runtime.internal.f accountSafetyRowLambda;
    public static final androidx.compose.runtime.internal.f withdrawToAlipayRowLambda;
    public static final androidx.compose.runtime.internal.f extractBalanceButtonLambda;

    static {
        accountSafetyRowLambda = new androidx.compose.runtime.internal.f(PageSectionContent.accountSafetyRow, -1148005040, false);
        withdrawToAlipayRowLambda = new androidx.compose.runtime.internal.f(PageSectionContent.withdrawToAlipayRow, 976222118, false);
        extractBalanceButtonLambda = new androidx.compose.runtime.internal.f(PageSectionContent.extractBalanceButton, -1954129756, false);
    }
}
