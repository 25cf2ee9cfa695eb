/*
 * Holds eight ComposableLambda singletons for list rows and buttons, all created in the static
 * initializer when the class first loads. Each pairs a fixed integer key with one of two things: a
 * content lambda field of PageSectionContent, or the INSTANCE of a dedicated content class.
 * Because the fields are static and final, every place that uses them shares the same lambda
 * object.
 */
package com.belneno.android.ralberix.ui.page;

public abstract class ListComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda arrowIconRowLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda shopAdvantageRowLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda customerTipRowLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda salesBoostRowLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda activityUpdateRowLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda chevronIconRowLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda manageShopsButtonLambda;
    /** The "添加店铺" row of the add-store column (AddStoreColumnContent). */
    public static final androidx.compose.runtime.internal.ComposableLambda addStoreRowContent;

    static {
        arrowIconRowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1666929537, false, PageSectionContent.arrowIconRow);
        shopAdvantageRowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(235053450, false, PageSectionContent.shopAdvantageRow);
        // This line and the next two wrap the INSTANCE singletons CustomerTipRow, SalesBoostRow
        // and ActivityUpdateRow rather than PageSectionContent fields.
        customerTipRowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(258453107, false, CustomerTipRow.INSTANCE);
        salesBoostRowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1459594450, false, SalesBoostRow.INSTANCE);
        activityUpdateRowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1634231503, false, ActivityUpdateRow.INSTANCE);
        chevronIconRowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-909317673, false, PageSectionContent.chevronIconRow);
        manageShopsButtonLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1792612969, false, PageSectionContent.manageShopsButton);
        // It is built the same way as the others despite lacking the Lambda suffix; it wraps
        // AddStoreRowContent.INSTANCE.
        addStoreRowContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1417346286, false, AddStoreRowContent.INSTANCE);
    }
}
