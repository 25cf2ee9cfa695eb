package com.belneno.android.ralberix.ui.page;

public abstract class EmptyStateComposables {
    /**
     * Shared singleton for the view-detail row, built once under its group key.
     */
    public static final androidx.compose.runtime.internal.f viewDetailRowLambda;

    static {
        viewDetailRowLambda = new androidx.compose.runtime.internal.f(PageSectionContent.viewDetailRow, 730488710, false);
    }
}
