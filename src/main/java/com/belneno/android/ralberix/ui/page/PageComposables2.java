/*
 * Fourteen ComposableLambda fields are created together in the static initializer the first time
 * the class is used, after which all callers share the same instances. Seven wrap lambda fields of
 * PageSectionContent, three wrap the CONTENT_1 to CONTENT_3 constants of ComposeContentLambda, and
 * four wrap INSTANCE singletons of small content classes.
 */
package com.belneno.android.ralberix.ui.page;

// Holds the composable lambda singletons of this page, each under its group key.
public abstract class PageComposables2 {
    public static final androidx.compose.runtime.internal.ComposableLambda shareQrBindRowLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda hCenterColumnsLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda emptyIncomeDetailColumnLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda emptyColumnLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda secondContentLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda emptyIncomeDetailColumnAltLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda columnLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda thirdContentLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda incomeAmountRowLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda shopSubtotalColumnLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda shopSubtotalColumnAltLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda shopTotalColumnLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda dividerItemLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda firstContentLambda;

    static {
        shareQrBindRowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1225528396, false, PageSectionContent.shareQrBindRow);
        hCenterColumnsLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(271993787, false, HCenterColumnsContent.INSTANCE);
        emptyIncomeDetailColumnLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(835151457, false, PageSectionContent.emptyIncomeDetailColumn);
        emptyColumnLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(779390075, false, EmptyColumnContent.INSTANCE);
        // Initialization order does not follow the CONTENT numbering: second comes here, third
        // follows later, and firstContentLambda is set last. This only matters if an initializer
        // ever reads another field of this class.
        secondContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-431336375, false, ComposeContentLambda.CONTENT_2);
        // The Alt variants of the income detail and shop subtotal columns are separate
        // PageSectionContent fields with their own keys, not copies of the non-Alt lambdas.
        emptyIncomeDetailColumnAltLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1165822826, false, PageSectionContent.emptyIncomeDetailColumnAlt);
        columnLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(2005987332, false, ColumnContent.INSTANCE);
        thirdContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1379029842, false, ComposeContentLambda.CONTENT_3);
        incomeAmountRowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-831113767, false, PageSectionContent.incomeAmountRow);
        shopSubtotalColumnLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1958906429, false, PageSectionContent.shopSubtotalColumn);
        shopSubtotalColumnAltLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-627485132, false, PageSectionContent.shopSubtotalColumnAlt);
        shopTotalColumnLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(657577397, false, PageSectionContent.shopTotalColumn);
        // Because DividerItemContent.INSTANCE is a singleton, every use shares one content object
        // as well as one wrapper.
        dividerItemLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(453594385, false, DividerItemContent.INSTANCE);
        firstContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1971194901, false, ComposeContentLambda.CONTENT_1);
    }
}
