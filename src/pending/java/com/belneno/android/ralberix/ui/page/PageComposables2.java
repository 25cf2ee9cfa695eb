package com.belneno.android.ralberix.ui.page;

// Holds the composable lambda singletons of this page, each under its group key.
public abstract class PageComposables2 {
    /**
     * Each lambda pairs a content object with a fixed group key; changing a key makes Compose
     * treat the content as a new group.
     */
    public static final androidx.compose.runtime.internal.f shareQrBindRowLambda;
    public static final androidx.compose.runtime.internal.f hCenterColumnsLambda;
    public static final androidx.compose.runtime.internal.f emptyIncomeDetailColumnLambda;
    public static final androidx.compose.runtime.internal.f emptyColumnLambda;
    public static final androidx.compose.runtime.internal.f secondContentLambda;
    public static final androidx.compose.runtime.internal.f emptyIncomeDetailColumnAltLambda;
    public static final androidx.compose.runtime.internal.f columnLambda;
    public static final androidx.compose.runtime.internal.f thirdContentLambda;
    public static final androidx.compose.runtime.internal.f incomeAmountRowLambda;
    public static final androidx.compose.runtime.internal.f shopSubtotalColumnLambda;
    public static final androidx.compose.runtime.internal.f shopSubtotalColumnAltLambda;
    public static final androidx.compose.runtime.internal.f shopTotalColumnLambda;
    public static final androidx.compose.runtime.internal.f dividerItemLambda;
    public static final androidx.compose.runtime.internal.f firstContentLambda;

    static {
        // All are built once in the static initializer, so every caller shares the same instance.
        shareQrBindRowLambda = new androidx.compose.runtime.internal.f(PageSectionContent.shareQrBindRow, -1225528396, false);
        hCenterColumnsLambda = new androidx.compose.runtime.internal.f(HCenterColumnsContent.INSTANCE, 271993787, false);
        emptyIncomeDetailColumnLambda = new androidx.compose.runtime.internal.f(PageSectionContent.emptyIncomeDetailColumn, 835151457, false);
        emptyColumnLambda = new androidx.compose.runtime.internal.f(EmptyColumnContent.INSTANCE, 779390075, false);
        secondContentLambda = new androidx.compose.runtime.internal.f(ComposeContentLambda.secondContent, -431336375, false);
        emptyIncomeDetailColumnAltLambda = new androidx.compose.runtime.internal.f(PageSectionContent.emptyIncomeDetailColumnAlt, 1165822826, false);
        columnLambda = new androidx.compose.runtime.internal.f(ColumnContent.INSTANCE, 2005987332, false);
        thirdContentLambda = new androidx.compose.runtime.internal.f(ComposeContentLambda.thirdContent, 1379029842, false);
        incomeAmountRowLambda = new androidx.compose.runtime.internal.f(PageSectionContent.incomeAmountRow, -831113767, false);
        shopSubtotalColumnLambda = new androidx.compose.runtime.internal.f(PageSectionContent.shopSubtotalColumn, 1958906429, false);
        shopSubtotalColumnAltLambda = new androidx.compose.runtime.internal.f(PageSectionContent.shopSubtotalColumnAlt, -627485132, false);
        shopTotalColumnLambda = new androidx.compose.runtime.internal.f(PageSectionContent.shopTotalColumn, 657577397, false);
        dividerItemLambda = new androidx.compose.runtime.internal.f(DividerItemContent.INSTANCE, 453594385, false);
        firstContentLambda = new androidx.compose.runtime.internal.f(ComposeContentLambda.firstContent, 1971194901, false);
    }
}
