package com.belneno.android.ralberix.ui.page;

public abstract class DialogComposables {
    /**
     * The stats card lambda wraps StatsCardContent, which in turn uses vCenterRowLambda from this
     * class.
     */
    public static final androidx.compose.runtime.internal.f expiryNoticeContentLambda;
    public static final androidx.compose.runtime.internal.f limitedClaimContentLambda;
    public static final androidx.compose.runtime.internal.f transferableNoticeRowLambda;
    public static final androidx.compose.runtime.internal.f vCenterRowLambda;
    public static final androidx.compose.runtime.internal.f statsCardLambda;

    static {
        expiryNoticeContentLambda = new androidx.compose.runtime.internal.f(PageSectionContent.expiryNoticeContent, 686176622, false);
        limitedClaimContentLambda = new androidx.compose.runtime.internal.f(PageSectionContent.limitedClaimContent, -1335692696, false);
        transferableNoticeRowLambda = new androidx.compose.runtime.internal.f(PageSectionContent.transferableNoticeRow, 1608016855, false);
        // vCenterRowLambda is used as the inner content of the stats card below.
        vCenterRowLambda = new androidx.compose.runtime.internal.f(VCenterRowContent4.INSTANCE, 1194136309, false);
        statsCardLambda = new androidx.compose.runtime.internal.f(StatsCardContent.INSTANCE, 1198528270, false);
    }
}
