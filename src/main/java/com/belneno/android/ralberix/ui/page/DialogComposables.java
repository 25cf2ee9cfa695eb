/*
 * Holds five ComposableLambda singletons, built once when the class is loaded. Each wraps a
 * content lambda from PageSectionContent, or a singleton content class, under a fixed integer key.
 * Callers pass these shared fields as child content instead of allocating new lambdas.
 */
package com.belneno.android.ralberix.ui.page;

public abstract class DialogComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda expiryNoticeContentLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda limitedClaimContentLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda transferableNoticeRowLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda vCenterRowLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda statsCardLambda;

    static {
        expiryNoticeContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(686176622, false, PageSectionContent.expiryNoticeContent);
        limitedClaimContentLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1335692696, false, PageSectionContent.limitedClaimContent);
        transferableNoticeRowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1608016855, false, PageSectionContent.transferableNoticeRow);
        // vCenterRowLambda supplies the children of the Column drawn by StatsCardContent, and the
        // next line wraps StatsCardContent itself, so the two are nested.
        vCenterRowLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1194136309, false, VCenterRowContent4.INSTANCE);
        statsCardLambda = new androidx.compose.runtime.internal.ComposableLambdaImpl(1198528270, false, StatsCardContent.INSTANCE);
    }
}
