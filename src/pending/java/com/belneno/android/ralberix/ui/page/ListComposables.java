package com.belneno.android.ralberix.ui.page;

public abstract class ListComposables {
    /**
     * Mixes section content objects with row singletons, each under its own fixed group key.
     */
    public static final androidx.compose.runtime.internal.f arrowIconRowLambda;
    public static final androidx.compose.runtime.internal.f shopAdvantageRowLambda;
    public static final androidx.compose.runtime.internal.f customerTipRowLambda;
    public static final androidx.compose.runtime.internal.f salesBoostRowLambda;
    public static final androidx.compose.runtime.internal.f activityUpdateRowLambda;
    public static final androidx.compose.runtime.internal.f chevronIconRowLambda;
    public static final androidx.compose.runtime.internal.f manageShopsButtonLambda;

    static {
        arrowIconRowLambda = new androidx.compose.runtime.internal.f(PageSectionContent.arrowIconRow, -1666929537, false);
        shopAdvantageRowLambda = new androidx.compose.runtime.internal.f(PageSectionContent.shopAdvantageRow, 235053450, false);
        customerTipRowLambda = new androidx.compose.runtime.internal.f(CustomerTipRow.INSTANCE, 258453107, false);
        salesBoostRowLambda = new androidx.compose.runtime.internal.f(SalesBoostRow.INSTANCE, 1459594450, false);
        activityUpdateRowLambda = new androidx.compose.runtime.internal.f(ActivityUpdateRow.INSTANCE, -1634231503, false);
        chevronIconRowLambda = new androidx.compose.runtime.internal.f(PageSectionContent.chevronIconRow, -909317673, false);
        manageShopsButtonLambda = new androidx.compose.runtime.internal.f(PageSectionContent.manageShopsButton, -1792612969, false);
    }
}
